// Stand-in for an obfuscated library internal.
package P1;

public class r1_2 {
    public o_2 c;

    public void a(boolean a, boolean b, long timeMs) {
    }
}
