// Stand-in for an obfuscated library internal.
package b4;

public class J_2 {
    public void h(Object status) {
    }
}
