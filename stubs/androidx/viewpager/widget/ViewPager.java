// Stand-in for androidx.viewpager's ViewPager (not the real library): its children are the pages, one shown at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public boolean q0 = true;
    private int currentItem;
    private int scrollState;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    /** Shows the page at item (setCurrentItemInternal). */
    public void u(int item, int velocity, boolean smoothScroll, boolean always) {
        // Jumps with no animation, ignores velocity and smoothScroll, and counts child views, not
        // adapter items.
        currentItem = Math.max(0, Math.min(item, getChildCount() - 1));
        p();
    }

    /** Populates: only the current page is visible. */
    public void p() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        p();
    }
}
