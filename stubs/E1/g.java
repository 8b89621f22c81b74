// Stand-in for an obfuscated library internal.
package E1;

public class g extends Thread {
    public g(Runnable r) {
        super(r);
    }
}
