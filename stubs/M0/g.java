// Stand-in for androidx.recyclerview's DefaultItemAnimator move info (obfuscated name; not the real library).
package M0;

public final class g {
    public c0_2 a;
}
