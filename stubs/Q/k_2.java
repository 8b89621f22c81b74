// Stand-in for an obfuscated library internal.
package Q;

public class k_2 {
    public final h_2 U = new h_2();

    public boolean cancel(boolean mayInterrupt) {
        return U.f.cancel(mayInterrupt);
    }

    public boolean isCancelled() {
        return U.f.isCancelled();
    }
}
