// Stand-in for appcompat's toolbar expanded-action-view presenter (not the real library).
package widget;

import menu.MenuEntry;

public class ExpandedMenuPresenter {
    public MenuEntry expandedItem;
}
