// Stand-in for androidx.recyclerview's RecyclerView (not the real library): a ViewGroup that creates and
// binds one row per item (no recycling), lays the rows out in its layout manager's columns and scrolls vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import M0.D_2;
import M0.I_2;
import M0.O_2;
import M0.c0_2;

public class RecyclerView extends ViewGroup {
    /** Lays rows out in spanCount equal columns, top to bottom. */
    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            // Raises a span below 1 to 1, where GridLayoutManager throws IllegalArgumentException.
            this.spanCount = Math.max(1, spanCount);
        }
    }

    /** The adapter under its plain method names, bridged to the obfuscated D_2 the view drives. */
    public abstract static class Adapter extends D_2 {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public final int a() {
            return getItemCount();
        }

        @Override
        public final int c(int position) {
            return getItemViewType(position);
        }

        @Override
        public final void d(c0_2 holder, int position) {
            onBindViewHolder((ViewHolder) holder, position);
        }

        @Override
        public final c0_2 e(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }
    }

    public static class ViewHolder extends c0_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public I_2 D0;
    // set while item animations are posted
    public boolean b1;
    private LayoutManager layout;
    private D_2 adapter;
    private final ArrayList<c0_2> holders = new ArrayList<>();
    private final ArrayList<O_2> scrollListeners = new ArrayList<>();
    /**
     * Each change notice through the adapter's observers rebuilds every row, where RecyclerView
     * updates only the changed items.
     */
    private final Runnable changeNotice = this::rebuild;
    private int contentHeight;
    private float lastY;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void setAdapter(D_2 newAdapter) {
        if (adapter != null) adapter.a.observers.remove(changeNotice);
        adapter = newAdapter;
        if (adapter != null) adapter.a.observers.add(changeNotice);
        rebuild();
    }

    public D_2 getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(O_2 listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(O_2 listener) {
        scrollListeners.remove(listener);
    }

    /** Drops every row, then creates and binds one holder per item. */
    private void rebuild() {
        for (c0_2 holder : holders) {
            if (adapter != null) {
                adapter.f(holder);
                adapter.g(holder);
            }
        }
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            for (int i = 0, n = adapter.a(); i < n; i++) {
                c0_2 holder = adapter.e(this, adapter.c(i));
                adapter.d(holder, i);
                holders.add(holder);
                addView(holder.a);
            }
        }
        requestLayout();
    }

    private int span() {
        return layout == null ? 1 : layout.spanCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int span = span();
        int width = MeasureSpec.getSize(widthSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / span);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(cellSpec, lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            lp.topMargin + lp.bottomMargin, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % span == span - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        contentHeight = height;
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = span();
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (i % span) * cell + lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(),
                    top + lp.topMargin + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % span == span - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        scrollBy(0, 0);
    }

    /** Scrolls vertically within the rows; listeners hear the distance actually moved. */
    @Override
    public void scrollBy(int dx, int dy) {
        int max = Math.max(0, contentHeight - getHeight());
        // Moves the view's own scroll offset, which RecyclerView never does: it shifts its
        // children and ignores scrollTo.
        scrollTo(getScrollX(), Math.max(0, Math.min(max, getScrollY() + dy)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (O_2 listener : new ArrayList<>(scrollListeners)) listener.b(this, l - oldl, t - oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Drags only, without the fling that RecyclerView starts on release.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) scrollBy(0, Math.round(lastY - e.getY()));
        lastY = e.getY();
        return true;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return getWidth();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Accepts any MarginLayoutParams, where RecyclerView requires its own LayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }
}
