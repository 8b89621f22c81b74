// Stand-in for androidx.core's ViewCompat view-property map (not the real library).
package views;

import java.util.WeakHashMap;

public final class ViewTags {
    public static WeakHashMap viewMap = new WeakHashMap();
}
