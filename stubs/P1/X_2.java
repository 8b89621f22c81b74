// Stand-in for an obfuscated library internal.
package P1;

public class X_2 {
    public final H1_2 a;

    public X_2(H1_2 a) {
        this.a = a;
    }
}
