// Stand-in for an obfuscated library internal.
package R4;

public final class e_2 {
    public static void j() {
    }
}
