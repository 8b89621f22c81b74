// Stand-in for Material's navigation menu separator entry (obfuscated name; not the real library): top and bottom padding.
package l2;

public final class k_2 implements j_2 {
    public final int a, b;

    public k_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
