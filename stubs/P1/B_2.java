// Stand-in for an obfuscated library internal.
package P1;

public final class B_2 {
    public static final A_2 D = new A_2();
    public static final A_2 E = new A_2();
    public static final A_2 N0 = new A_2();
    public static final A_2 v0 = new A_2();
}
