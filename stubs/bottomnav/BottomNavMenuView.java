// Stand-in for Material's bottom navigation menu view (not the real library).
package bottomnav;

import android.content.Context;

import navbar.NavBarMenuView;

public class BottomNavMenuView extends NavBarMenuView {
    public BottomNavMenuView(Context context) {
        super(context);
    }
}
