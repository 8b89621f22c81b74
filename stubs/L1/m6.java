// Stand-in for ML Kit's event logger lookup (not the real library).
package L1;

public final class m6 {
    public static k6 a(String name) {
        return new k6();
    }
}
