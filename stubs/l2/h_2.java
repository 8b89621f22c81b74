// Stand-in for Material's navigation menu row accessibility delegate (obfuscated name; not the real library).
package l2;

import android.view.View;

import M0.D_2;

public final class h_2 extends View.AccessibilityDelegate {
    final D_2 adapter;
    final int position;
    final boolean heading;

    public h_2(D_2 adapter, int position, boolean heading) {
        this.adapter = adapter;
        this.position = position;
        this.heading = heading;
    }
}
