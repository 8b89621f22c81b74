// Stand-in for Material's internal menu builder (not the real library): the items of an inflated
// menu resource as MenuItemImpl, and the callback the owning view gets when one is clicked.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuBuilder {
    public interface Callback {
        boolean onItemSelected(MenuItem item);
    }

    public final List<MenuItemImpl> entries = new ArrayList<>();
    public Callback callback;
    /** Run after a check change so the owning view can redraw its item views. */
    public Runnable onChange;

    public MenuBuilder(Context context, int menuRes) {
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        add(menu);
    }

    private void add(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            entries.add(new MenuItemImpl(this, item));
            if (item.hasSubMenu()) add(item.getSubMenu());
        }
    }

    /** Returns true when the click was consumed without selecting the item. */
    public boolean performItemAction(MenuItemImpl entry, Object presenter, int flags) {
        // Only the callback runs here; the library's item invoke first tries the item's own click
        // listener, then its intent.
        return callback != null && callback.onItemSelected(entry.item);
    }
}
