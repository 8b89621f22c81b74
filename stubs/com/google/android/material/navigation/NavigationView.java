// Stand-in for Material's NavigationView (not the real library): app:headerLayout is inflated
// into the header container e0.U, app:menu into rows that tell the listener which was clicked.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.view.menu.MenuBuilder;
import com.google.android.material.internal.NavigationMenuPresenter;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final NavigationMenuPresenter e0;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        e0 = new NavigationMenuPresenter(context);
        // Rows go into a ScrollView here, whereas Material's NavigationView lists its menu in a
        // RecyclerView.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(e0.list);
        addView(scroll);
        String ns = "http://schemas.android.com/apk/res-auto";
        // Only app:headerLayout and app:menu are read from the layout here, whereas Material's
        // NavigationView also applies styling attributes such as itemTextColor and itemBackground.
        int header = attrs == null ? 0 : attrs.getAttributeResourceValue(ns, "headerLayout", 0);
        if (header != 0) inflateHeaderView(header);
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue(ns, "menu", 0);
        if (menuRes != 0) inflateMenu(menuRes);
    }

    public View inflateHeaderView(int resId) {
        View header = LayoutInflater.from(getContext()).inflate(resId, e0.U, false);
        e0.U.addView(header);
        return header;
    }

    public void inflateMenu(int resId) {
        MenuBuilder menu = new MenuBuilder(getContext(), resId);
        menu.callback = item -> listener != null && listener.onNavigationItemSelected(item);
        e0.initForMenu(menu);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
