/*
 * Reacts to the scroll deltas passed to b, and the type chosen at construction decides how target
 * is read. Types 0 and 1 treat target as a DetailsActivity: type 0 hides the video webView on the
 * first large downward scroll, and type 1 records the scroll direction in the adapter's isUpdating
 * flag. Any other type treats target as an M0.k_2 and recomputes its scrollbar flags and values
 * from the recycler's offsets and ranges, then calls its f with 0 or 1.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calderel.ourjaldhaka.DetailsActivity;

public final class ScrollHandler extends M0.O_2 {
    public final int type;
    public final Object target;

    public ScrollHandler(Object obj, int type) {
        super();
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0:
                DetailsActivity activity = (DetailsActivity) this.target;
                // Only a downward scroll of more than 10 px hides the video. The videoHidden flag
                // makes this happen once.
                if (!activity.videoHidden && dy > 10) {
                    activity.webView.setVisibility(View.GONE);
                    activity.videoHidden = true;
                }
                return;
            case 1:
                DetailsActivity activity2 = (DetailsActivity) this.target;
                // Positive dy sets isUpdating and negative dy clears it, while a dy of 0 leaves
                // the flag as it was.
                if (dy > 0) {
                    activity2.myAdapter.isUpdating = true;
                    return;
                } else if (dy < 0) {
                    activity2.myAdapter.isUpdating = false;
                    return;
                } else {
                    return;
                }
            default:
                // Recompute scrollbar visibility, thumb positions and sizes
                int scrollX = recyclerView.computeHorizontalScrollOffset();
                int scrollY = recyclerView.computeVerticalScrollOffset();
                M0.k_2 deps = (M0.k_2) this.target;
                int verticalScrollRange = deps.s.computeVerticalScrollRange();
                int viewHeight = deps.r;
                int scrollBarSize = deps.a;
                // The vertical flag needs content longer than viewHeight and a viewHeight of at
                // least scrollBarSize; a range of 4000 with height 1000 and scrollBarSize 20 gives
                // true.
                deps.t = verticalScrollRange - viewHeight > 0 && viewHeight >= scrollBarSize;
                int horizontalScrollRange = deps.s.computeHorizontalScrollRange();
                int viewWidth = deps.q;
                deps.u = horizontalScrollRange - viewWidth > 0 && viewWidth >= scrollBarSize;
                
                boolean needsVertical = deps.t;
                boolean needsHorizontal = deps.u;
                // With neither flag set, f(0) is called only when v is not already 0; otherwise
                // f(1) is called only from v 0 or 1, and other v values are left unchanged.
                if (!needsVertical && !needsHorizontal) {
                    if (deps.v != 0) {
                        deps.f(0);
                    }
                } else {
                    if (needsVertical) {
                        // Worked example: viewHeight 1000, range 4000 and scrollY 600 give l =
                        // 1000 * 1100 / 4000 = 275 and k = min(1000, 1000000 / 4000) = 250; k uses
                        // integer division.
                        deps.l = (int)(((float)viewHeight * (scrollY + (viewHeight / 2.0f)))/ (float)verticalScrollRange);
                        deps.k = Math.min(viewHeight, (viewHeight * viewHeight)/verticalScrollRange);
                    }
                    if (needsHorizontal) {
                        deps.o = (int)(((float)viewWidth * (scrollX + (viewWidth / 2.0f)))/ (float)horizontalScrollRange);
                        deps.n = Math.min(viewWidth, (viewWidth * viewWidth)/horizontalScrollRange);
                    }
                    if (deps.v == 0 || deps.v == 1) {
                        deps.f(1);
                    }
                }
                return;
        }
    }
}
