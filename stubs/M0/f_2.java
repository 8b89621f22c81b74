// Stand-in for androidx.recyclerview's DefaultItemAnimator change info (obfuscated name; not the real library).
package M0;

public final class f_2 {
    public c0_2 a;
}
