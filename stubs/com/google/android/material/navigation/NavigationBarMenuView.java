// Stand-in for Material's navigation bar menu view (not the real library): one item view per
// menu item in a row; a click goes through ClickDispatcher's bar branch.
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.ClickDispatcher;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuBuilder;

public class NavigationBarMenuView extends LinearLayout {
    public MenuBuilder menu;
    public Object presenter = this;

    public NavigationBarMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void buildMenuView(MenuBuilder menu) {
        this.menu = menu;
        removeAllViews();
        boolean anyChecked = false;
        for (MenuItemImpl entry : menu.entries) anyChecked |= entry.isChecked();
        if (!anyChecked && !menu.entries.isEmpty()) menu.entries.get(0).item.setChecked(true);
        // No item limit applies here, while Material's bottom bar throws when its menu has more
        // than five items.
        for (MenuItemImpl entry : menu.entries) {
            NavigationBarItemView view = new NavigationBarItemView(getContext());
            view.initialize(entry);
            // Any type above 10 takes the dispatcher's navigation bar branch.
            view.setOnClickListener(new ClickDispatcher(this, 11));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        menu.onChange = this::updateMenuView;
    }

    public void updateMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            NavigationBarItemView view = (NavigationBarItemView) getChildAt(i);
            view.setSelected(view.getItemData().isChecked());
        }
    }
}
