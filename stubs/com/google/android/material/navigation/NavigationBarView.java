// Stand-in for Material's NavigationBarView (not the real library): inflates app:menu into a row
// of item views and tells the listener which item was selected.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import androidx.appcompat.view.menu.MenuBuilder;

public class NavigationBarView extends FrameLayout {
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final BottomNavigationMenuView menuView;
    private OnItemSelectedListener listener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(menuView = new BottomNavigationMenuView(context));
        // Only app:menu is read here; Material's bar also reads attributes such as
        // app:itemIconTint and app:labelVisibilityMode.
        int menuRes = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) inflateMenu(menuRes);
    }

    public void inflateMenu(int resId) {
        MenuBuilder menu = new MenuBuilder(getContext(), resId);
        // A listener that refuses the item keeps the old selection (performItemAction is true).
        menu.callback = item -> listener != null && !listener.onNavigationItemSelected(item);
        menuView.buildMenuView(menu);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
