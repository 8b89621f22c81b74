// Stand-in for an obfuscated library internal.
package b4;

public class C_2 implements Runnable {
    public final Object U;

    public C_2(int kind, Object u, Object v) {
        U = u;
    }

    @Override
    public void run() {
    }
}
