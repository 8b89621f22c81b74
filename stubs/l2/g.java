// Stand-in for Material's navigation menu holder of headings, separators and the header (obfuscated name; not the real library).
package l2;

import android.view.View;

public final class g extends o_2 {
    public g(View itemView) {
        super(itemView);
    }
}
