// Stand-in for Material's bottom navigation menu view (not the real library).
package com.google.android.material.bottomnavigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarMenuView;

public class BottomNavigationMenuView extends NavigationBarMenuView {
    public BottomNavigationMenuView(Context context) {
        super(context);
    }
}
