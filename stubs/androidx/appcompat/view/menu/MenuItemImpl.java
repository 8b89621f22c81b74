// Stand-in for Material's menu item data (not the real library): one item of a MenuBuilder, wrapping
// the framework MenuItem the listeners receive. Checking one item unchecks the others.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuItemImpl extends k.n_2 {
    public final MenuBuilder menu;
    public final MenuItem item;

    public MenuItemImpl(MenuBuilder menu, MenuItem item) {
        this.menu = menu;
        this.item = item;
        this.e = item.getTitle();
    }

    @Override
    public boolean isCheckable() {
        return item.isCheckable();
    }

    @Override
    public boolean isChecked() {
        return item.isChecked();
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // All items are unchecked, not just this item's exclusive group as in the library.
        if (checked) for (MenuItemImpl other : menu.entries) other.item.setChecked(false);
        item.setChecked(checked);
        if (menu.onChange != null) menu.onChange.run();
        return item;
    }

    @Override
    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
