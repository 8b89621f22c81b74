// Stand-in for Material's navigation menu presenter (not the real library): the drawer's column,
// header container U on top, then one NavigationMenuItemView per menu item.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.MixedListAdapter;
import com.google.android.material.internal.NavigationMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuBuilder;

public class NavigationMenuPresenter {
    public final LinearLayout list;
    public final LinearLayout U;
    public MenuBuilder menu;
    /** The real presenter's list adapter; this stand-in lays out plain rows, so it stays null. */
    public MixedListAdapter adapter;

    public NavigationMenuPresenter(Context context) {
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        U = new LinearLayout(context);
        U.setOrientation(LinearLayout.VERTICAL);
        list.addView(U);
    }

    public void initForMenu(MenuBuilder menu) {
        this.menu = menu;
        list.removeViews(1, list.getChildCount() - 1);
        // Every entry becomes a plain row; Material also draws subheaders and dividers between
        // menu groups, which this flat list lacks.
        for (MenuItemImpl entry : menu.entries) {
            NavigationMenuItemView row = new NavigationMenuItemView(list.getContext());
            row.b(entry);
            row.setOnClickListener(v -> {
                // As in ClickDispatcher's drawer branch: only a checkable, handled item is checked.
                if (menu.performItemAction(entry, this, 0) && entry.isCheckable()) entry.setChecked(true);
            });
            list.addView(row);
        }
        menu.onChange = () -> updateMenuView(false);
    }

    public void updateMenuView(boolean cleared) {
        for (int i = 1; i < list.getChildCount(); i++) {
            NavigationMenuItemView row = (NavigationMenuItemView) list.getChildAt(i);
            row.v0.setChecked(row.getItemData().isChecked());
        }
    }
}
