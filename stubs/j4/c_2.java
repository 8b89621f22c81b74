// Stand-in for an obfuscated library internal.
package j4;

public final class c_2 {
    public static a_2 a = new a_2();

    public static void c() {
    }
}
