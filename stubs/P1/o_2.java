// Stand-in for an obfuscated library internal.
package P1;

public class o_2 {
    public void c() {
    }
}
