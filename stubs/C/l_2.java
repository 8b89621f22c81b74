// Stand-in for an obfuscated library internal.
package C;

public final class l_2 implements Runnable {
    public final Runnable a;

    public l_2(Runnable a, int kind) {
        this.a = a;
    }

    @Override
    public void run() {
        a.run();
    }
}
