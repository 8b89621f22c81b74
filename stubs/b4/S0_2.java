// Stand-in for an obfuscated library internal.
package b4;

public class S0_2 {
    public int f0;

    public boolean e() {
        return false;
    }

    public void a() {
    }
}
