// Stand-in for an obfuscated library internal.
package i0;

public class f_2 extends Thread {
    public f_2(Runnable r) {
        super(r);
    }
}
