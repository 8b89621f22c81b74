// Stand-in for an obfuscated library internal.
package P1;

public class f1_2 implements Runnable {
    public f1_2(k1_2 owner, O1 params, int kind) {
    }

    @Override
    public void run() {
    }
}
