// Stand-in for Material's NavigationMenuItemView (not the real library): one drawer menu row,
// icon and title in v0, action view area w0.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationMenuItemView extends LinearLayout {
    public final CheckedTextView v0;
    public final FrameLayout w0;
    public boolean u0;
    private MenuItemImpl itemData;
    private int iconSize;

    public NavigationMenuItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        addView(v0 = new CheckedTextView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(w0 = new FrameLayout(context));
        v0.setPadding(0, 24, 0, 24);
    }

    /** Binds the row to its menu item. */
    public void b(k.n_2 item) {
        itemData = (MenuItemImpl) item;
        setId(itemData.item.getItemId());
        v0.setText(itemData.item.getTitle());
        Drawable icon = itemData.item.getIcon();
        if (icon != null && iconSize > 0) icon.setBounds(0, 0, iconSize, iconSize);
        v0.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        v0.setChecked(itemData.isChecked());
        // The item's action view is never put into w0, unlike Material, which shows it in that
        // area.
        setVisibility(itemData.item.isVisible() ? VISIBLE : GONE);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }

    public void setIconTintList(ColorStateList tint) {
        v0.setCompoundDrawableTintList(tint);
    }

    public void setTextAppearance(int resId) {
        v0.setTextAppearance(resId);
    }

    public void setTextColor(ColorStateList colors) {
        v0.setTextColor(colors);
    }

    /**
     * Ignored here; Material reserves a blank icon slot so that titles in rows without icons line
     * up with those that have one.
     */
    public void setNeedsEmptyIcon(boolean needs) {
    }

    public void setIconPadding(int padding) {
        v0.setCompoundDrawablePadding(padding);
    }

    public void setIconSize(int size) {
        iconSize = size;
    }

    public void setMaxLines(int lines) {
        v0.setMaxLines(lines);
    }
}
