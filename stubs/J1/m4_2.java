// Stand-in for an obfuscated library internal.
package J1;

public final class m4_2 {
    public static Q.k_2 a(e3.e_2 resolver) {
        Q.k_2 future = new Q.k_2();
        resolver.a(future.U);
        return future;
    }
}
