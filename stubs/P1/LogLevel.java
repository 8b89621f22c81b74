// Stand-in for an obfuscated library internal.
package P1;

public class LogLevel {
    public void b(String msg) {
    }

    public void c(Object value, String msg) {
    }

    public void d(String msg, Object a, Object b) {
    }
}
