// Stand-in for an obfuscated library internal.
package P1;

public class Uploader {
    public void v(long delayMs) {
    }
}
