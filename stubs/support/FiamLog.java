// Stand-in for an obfuscated library internal.
package support;

public final class FiamLog {
    public static void debug(String msg) {
    }
}
