// Stand-in for an obfuscated library internal.
package D2;

public class o_2 {
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }
}
