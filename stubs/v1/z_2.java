// Stand-in for an obfuscated library internal.
package v1;

public final class z_2 {
    public static void g(Object o) {
    }
}
