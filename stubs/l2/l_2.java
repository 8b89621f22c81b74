// Stand-in for Material's navigation menu text entry (obfuscated name; not the real library).
package l2;

public final class l_2 implements j_2 {
    public final k.n_2 a;
    // reserves icon space when the entry has no icon
    public boolean b;

    public l_2(k.n_2 a) {
        this.a = a;
    }
}
