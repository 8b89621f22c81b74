// Stand-in for androidx.recyclerview's GridLayoutManager (not the real library): rows of equal-width cells.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final int DEFAULT_SPAN_COUNT = 3;

    /**
     * A no-argument constructor, which GridLayoutManager does not have.
     */
    public GridLayoutManager() {
        super(DEFAULT_SPAN_COUNT);
    }
}
