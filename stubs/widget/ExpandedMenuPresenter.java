// Stand-in for appcompat's toolbar expanded-action-view presenter (not the real library).
package widget;

import androidx.appcompat.view.menu.MenuItemImpl;

public class ExpandedMenuPresenter {
    public MenuItemImpl expandedItem;
}
