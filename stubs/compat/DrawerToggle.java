// Stand-in for androidx.appcompat's ActionBarDrawerToggle internals (not the real library): the toggle's drawer.
package compat;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle {
    public DrawerLayout drawerLayout;
}
