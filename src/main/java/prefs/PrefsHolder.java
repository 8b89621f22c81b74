/*
 * Keeps a kind, an optional target and a prefs slot. Each navigation tap builds a fresh fragment
 * and commits it through a new BackStackRecord on MainActivity's fragment manager, so no earlier
 * fragment instance is reused.
 */
package prefs;

import android.view.MenuItem;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.ui.ContactFragment;
import app.ui.ContentFragment;
import app.ui.HomeFragment;
import app.ui.LayoutFragment;

import com.calderel.ourjaldhaka.MainActivity;
import com.calderel.ourjaldhaka.R;
import com.google.android.material.navigation.NavigationBarView;

/**
 * One holder of several kinds. Kind 20 holds the theme preferences in prefs; kind 19 is the bottom
 * navigation's listener and shows the chosen screen in MainActivity's fragment container.
 */
public final class PrefsHolder implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;
    /**
     * Neither constructor sets this field; it stays null until it is assigned from outside.
     */
    public Object prefs;

    /**
     * The boolean is ignored and target stays null. onNavigationItemSelected needs a MainActivity
     * target, so navigation holders must come from the other constructor.
     */
    public PrefsHolder(int kind, boolean unused) {
        this.kind = kind;
        this.target = null;
    }

    public PrefsHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_home) {
            fragment = new HomeFragment();
        } else if (id == R.id.nav_contact) {
            fragment = new ContactFragment();
        } else if (id == R.id.nav_content) {
            fragment = new ContentFragment();
        } else if (id == R.id.nav_layout) {
            fragment = new LayoutFragment();
        } else {
            // An unknown item id returns false, which tells the navigation bar not to show that
            // item as selected, and no transaction is made.
            return false;
        }
        BackStackRecord transaction = new BackStackRecord(((MainActivity) target).getSupportFragmentManager());
        transaction.g(fragment);
        transaction.d(false);
        // Returning true marks the tapped item as selected.
        return true;
    }
}
