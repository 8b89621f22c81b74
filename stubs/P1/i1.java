// Stand-in for an obfuscated library internal.
package P1;

public class i1 implements Runnable {
    public i1(k1_2 owner, int kind) {
    }

    @Override
    public void run() {
    }
}
