// Stand-in for androidx.recyclerview's RecyclerView.ItemAnimator (obfuscated name; not the real library).
package M0;

public abstract class I_2 {
}
