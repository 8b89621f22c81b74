// Stand-in for an obfuscated library internal.
package a4;

public class n0_2 {
    public static final n0_2 m = new n0_2();

    public n0_2 h(String description) {
        return this;
    }
}
