// Stand-in for androidx.recyclerview's RecyclerView.Adapter (obfuscated name; not the real library).
package M0;

import android.view.ViewGroup;

public abstract class D_2 {
    public final E_2 a = new E_2();

    /** Item count. */
    public abstract int a();

    /** Stable id of the item; -1 when there is none. */
    public long b(int position) {
        return -1;
    }

    /** View type of the item. */
    public int c(int position) {
        return 0;
    }

    /** Binds the holder to the item. */
    public abstract void d(c0_2 holder, int position);

    /** Creates a holder for the view type. */
    public abstract c0_2 e(ViewGroup parent, int viewType);

    /** The holder's view left the list. */
    public void f(c0_2 holder) {
    }

    /** The holder was recycled. */
    public void g(c0_2 holder) {
    }
}
