// Stand-in for Material's menu item data (not the real library): one item of a NavMenu, wrapping
// the framework MenuItem the listeners receive. Checking one item unchecks the others.
package menu;

import android.view.MenuItem;

public class MenuEntry extends k.n_2 {
    public final NavMenu menu;
    public final MenuItem item;

    public MenuEntry(NavMenu menu, MenuItem item) {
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
        if (checked) for (MenuEntry other : menu.entries) other.item.setChecked(false);
        item.setChecked(checked);
        if (menu.onChange != null) menu.onChange.run();
        return item;
    }

    @Override
    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
