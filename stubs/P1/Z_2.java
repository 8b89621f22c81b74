// Stand-in for an obfuscated library internal.
package P1;

public class Z_2 {
    public long a() {
        return 0;
    }

    public void b(long value) {
    }
}
