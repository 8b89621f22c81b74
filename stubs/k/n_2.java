// Stand-in for androidx.appcompat's MenuItemImpl (obfuscated name; not the real library): a menu entry's state.
package k;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public class n_2 {
    // group id
    public int b;
    // title
    public CharSequence e;
    // submenu, or null
    public l_2 o;
    public Drawable icon;
    public boolean checkable, checked, exclusive, visible = true;

    public boolean isChecked() {
        return checked;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean hasSubMenu() {
        return o != null;
    }

    public Drawable getIcon() {
        return icon;
    }

    /** Returns the framework item behind this entry; a bare entry has none. */
    public MenuItem setChecked(boolean checked) {
        // Only this entry changes and null is returned; appcompat returns the item itself and
        // unchecks exclusive group peers.
        this.checked = checked;
        return null;
    }

    public boolean collapseActionView() {
        return false;
    }

    /** Sets whether checking this entry unchecks the others of its group. */
    public void f(boolean exclusive) {
        this.exclusive = exclusive;
    }
}
