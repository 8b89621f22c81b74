// Stand-in for Material's navigation bar menu view (not the real library): one item view per
// menu item in a row; a click goes through ClickDispatcher's bar branch.
package navbar;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.ClickDispatcher;
import menu.MenuEntry;
import menu.NavMenu;

public class NavBarMenuView extends LinearLayout {
    public NavMenu menu;
    public Object presenter = this;

    public NavBarMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void buildMenuView(NavMenu menu) {
        this.menu = menu;
        removeAllViews();
        boolean anyChecked = false;
        for (MenuEntry entry : menu.entries) anyChecked |= entry.isChecked();
        if (!anyChecked && !menu.entries.isEmpty()) menu.entries.get(0).item.setChecked(true);
        for (MenuEntry entry : menu.entries) {
            NavBarItemView view = new NavBarItemView(getContext());
            view.initialize(entry);
            // Any type above 10 takes the dispatcher's navigation bar branch.
            view.setOnClickListener(new ClickDispatcher(this, 11));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        menu.onChange = this::updateMenuView;
    }

    public void updateMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            NavBarItemView view = (NavBarItemView) getChildAt(i);
            view.setSelected(view.getItemData().isChecked());
        }
    }
}
