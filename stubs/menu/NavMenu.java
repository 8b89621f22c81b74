// Stand-in for Material's internal menu builder (not the real library): the items of an inflated
// menu resource as MenuEntry, and the callback the owning view gets when one is clicked.
package menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class NavMenu {
    public interface Callback {
        boolean onItemSelected(MenuItem item);
    }

    public final List<MenuEntry> entries = new ArrayList<>();
    public Callback callback;
    /** Run after a check change so the owning view can redraw its item views. */
    public Runnable onChange;

    public NavMenu(Context context, int menuRes) {
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        add(menu);
    }

    private void add(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            entries.add(new MenuEntry(this, item));
            if (item.hasSubMenu()) add(item.getSubMenu());
        }
    }

    /** Returns true when the click was consumed without selecting the item. */
    public boolean performItemAction(MenuEntry entry, Object presenter, int flags) {
        return callback != null && callback.onItemSelected(entry.item);
    }
}
