/*
 * Lets a GridView be as tall as all its rows. When expanded is set, onMeasure offers the largest
 * height instead of the parent's limit, and otherwise it measures as usual. A new grid starts not
 * expanded, so setExpanded(true) must be called.
 */
package com.calderel.ourjaldhaka;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, once expanded, measures itself tall enough for every row, so the whole subject
 * list shows inside a scrolling parent.
 */
public class GridViewbyJuba extends GridView {
    public boolean expanded;

    public GridViewbyJuba(Context context) {
        super(context);
    }

    public GridViewbyJuba(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewbyJuba(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // requestLayout makes the change apply at the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest height a measure spec can carry, so every row is laid out.
            int fullHeight = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, fullHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
