// Stand-in for androidx.recyclerview's StaggeredGridLayoutManager (not the real library): laid out as an even grid.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Orientation is ignored; rows always run vertically.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount);
    }

    /** Gap check after a layout: an even grid has no gaps. */
    public boolean A0() {
        return false;
    }
}
