// Stand-in for androidx.appcompat's ActionBarDrawerToggle (not the real library): the toolbar's menu icon opens
// and closes the start drawer. As in the library, the icon shows once syncState() is called.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    private final MenuIcon icon;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        float density = activity.getResources().getDisplayMetrics().density;
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = a.getColor(0, 0xFF000000);
        a.recycle();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                color = ((TextView) toolbar.getChildAt(i)).getCurrentTextColor(); // the title's colour
            }
        }
        // Unlike the library's DrawerArrowDrawable, this icon stays three bars and never turns
        // into an arrow as the drawer slides or opens.
        icon = new MenuIcon(density, color);
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = drawerLayout.f(Gravity.START);
            if (drawer != null && DrawerLayout.q(drawer)) {
                drawerLayout.d();
            } else if (drawer != null) {
                drawerLayout.r(drawer);
            }
        });
    }

    /** Shows the menu icon. */
    public void syncState() {
        toolbar.setNavigationIcon(icon);
        // Always the open text, even with the drawer open, and fixed English; the library's
        // syncState follows the drawer's state and uses the string resources given to its
        // constructor.
        toolbar.setNavigationContentDescription("Open navigation drawer");
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        toolbar.setNavigationContentDescription("Close navigation drawer");
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        toolbar.setNavigationContentDescription("Open navigation drawer");
    }

    /** Three horizontal bars. */
    static final class MenuIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MenuIcon(float density, int color) {
            this.density = density;
            paint.setColor(color);
            paint.setStrokeWidth(2 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float pad = 3 * density, gap = 6 * density, cy = b.exactCenterY();
            for (int i = -1; i <= 1; i++) {
                canvas.drawLine(b.left + pad, cy + i * gap, b.right - pad, cy + i * gap, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
