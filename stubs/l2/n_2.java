// Stand-in for Material's navigation menu item holder (obfuscated name; not the real library).
package l2;

import android.view.View;

public final class n_2 extends o_2 {
    public n_2(View itemView) {
        super(itemView);
    }
}
