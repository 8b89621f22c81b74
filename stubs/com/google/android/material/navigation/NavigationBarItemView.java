// Stand-in for Material's navigation bar item view (not the real library): icon over label,
// selected while its item is checked.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * No badge, icon tint or label visibility mode is shown, though Material's item view supports all
 * of them.
 */
public class NavigationBarItemView extends LinearLayout {
    public final ImageView icon;
    public final TextView label;
    private MenuItemImpl itemData;

    public NavigationBarItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        addView(icon = new ImageView(context));
        addView(label = new TextView(context));
        label.setGravity(Gravity.CENTER);
    }

    public void initialize(MenuItemImpl entry) {
        itemData = entry;
        setId(entry.item.getItemId());
        icon.setImageDrawable(entry.item.getIcon());
        label.setText(entry.item.getTitle());
        setContentDescription(entry.item.getTitle());
        setVisibility(entry.item.isVisible() ? VISIBLE : GONE);
        setSelected(entry.isChecked());
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
