// Stand-in for androidx.cardview's CardView (not the real library): a FrameLayout with a rounded, raised background
// (app:cardBackgroundColor, app:cardCornerRadius, app:cardElevation).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        TypedArray color = attrs(context, attrs, "cardBackgroundColor");
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        float[] hsv = new float[3];
        Color.colorToHSV(theme.getColor(0, 0xFFFFFFFF), hsv);
        theme.recycle();
        int fallback = hsv[2] > 0.5f ? 0xFFFFFFFF : 0xFF424242; // light or dark card, as the theme's background
        card.setColor(color == null ? fallback : color.getColor(0, fallback));
        TypedArray radius = attrs(context, attrs, "cardCornerRadius");
        // Defaults to 4dp here, where androidx CardView's default corner radius is 2dp; other card
        // attributes, such as contentPadding, are not read.
        card.setCornerRadius(radius == null ? 4 * density : radius.getDimension(0, 0));
        TypedArray elevation = attrs(context, attrs, "cardElevation");
        setElevation(elevation == null ? 2 * density : elevation.getDimension(0, 0));
        if (getBackground() == null) {
            setBackground(card);
        }
        setClipToOutline(true);
    }

    /** The app attribute's value in attrs, or null when it is not given. */
    private static TypedArray attrs(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        return a.hasValue(0) ? a : null;
    }
}
