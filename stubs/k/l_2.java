// Stand-in for androidx.appcompat's MenuBuilder / SubMenuBuilder (obfuscated name; not the real library): a list of entries.
package k;

import java.util.ArrayList;

public class l_2 {
    // every entry
    public final ArrayList<n_2> f = new ArrayList<>();

    /** The visible entries. */
    public ArrayList<n_2> l() {
        ArrayList<n_2> visible = new ArrayList<>();
        for (n_2 item : f) if (item.isVisible()) visible.add(item);
        return visible;
    }

    public boolean hasVisibleItems() {
        return !l().isEmpty();
    }

    public n_2 getItem(int index) {
        return f.get(index);
    }
}
