// Stand-in for Material's NavigationMenuPresenter (obfuscated name; not the real library): the styles its rows read.
package l2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ui.ClickDispatcher;

public class p_2 {
    public k.l_2 V;
    public LayoutInflater Y;
    public LinearLayout U;
    public ClickDispatcher v0;
    // text appearances of headings and items
    public int Z, b0;
    public ColorStateList a0, d0, e0;
    public Drawable f0;
    public RippleDrawable g0;
    // paddings, icon padding and size, max lines, separator padding
    public int h0, i0, j0, k0, l0, m0, n0, o0, r0, t0;
    public boolean c0, p0;
}
