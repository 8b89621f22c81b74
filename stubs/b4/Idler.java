// Stand-in for an obfuscated library internal.
package b4;

public class Idler {
    public void j() {
    }
}
