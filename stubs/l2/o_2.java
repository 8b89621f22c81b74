// Stand-in for Material's navigation menu view holder (obfuscated name; not the real library).
package l2;

import android.view.View;

import M0.c0_2;

public abstract class o_2 extends c0_2 {
    public o_2(View itemView) {
        super(itemView);
    }
}
