// Stand-in for androidx.recyclerview's LinearLayoutManager (not the real library): one row per line.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** orientation: 1 vertical (the only one laid out). */
    public LinearLayoutManager(int orientation) {
        super(1);
    }
}
