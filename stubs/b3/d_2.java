// Stand-in for an obfuscated library internal.
package b3;

public final class d_2 {
    public static void d(String msg) {
    }

    public static void c(String msg, int a, int b) {
    }
}
