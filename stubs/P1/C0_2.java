// Stand-in for an obfuscated library internal.
package P1;

public class C0_2 implements Runnable {
    public C0_2(P0 owner, int kind) {
    }

    @Override
    public void run() {
    }
}
