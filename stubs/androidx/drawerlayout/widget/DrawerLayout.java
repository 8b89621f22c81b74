// Stand-in for androidx.drawerlayout's DrawerLayout (not the real library): a FrameLayout whose children with a
// horizontal layout_gravity are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    /**
     * Has only open and close callbacks, unlike DrawerLayout's listener, which also reports slides
     * and state changes.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();
    private int lockMode;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && side(gravity) != 0;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /** The drawer child on the given side, or null. */
    public View f(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(((LayoutParams) child.getLayoutParams()).gravity) == side(gravity)) {
                return child;
            }
        }
        return null;
    }

    /** The lock mode (0 unlocked, 1 locked closed, 2 locked open). */
    public int i(int gravity) {
        // Always 0 here, whatever the gravity, since nothing sets lockMode; DrawerLayout keeps a
        // lock mode for each side.
        return lockMode;
    }

    /** Whether the drawer view is open. */
    public static boolean q(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public static String l(int gravity) {
        return (gravity & Gravity.LEFT) == Gravity.LEFT ? "LEFT"
                : (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }

    /** Opens the drawer view. */
    public void r(View drawer) {
        // Opens at once and tells listeners synchronously, where DrawerLayout slides the drawer in
        // and reports when it settles.
        if (!q(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (DrawerListener l : new ArrayList<>(listeners)) {
                l.onDrawerOpened(drawer);
            }
        }
    }

    /** Closes every open drawer. */
    public void d() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && q(child)) {
                child.setVisibility(GONE);
                for (DrawerListener l : new ArrayList<>(listeners)) {
                    l.onDrawerClosed(child);
                }
            }
        }
    }
}
