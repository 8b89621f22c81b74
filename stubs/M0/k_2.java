// Stand-in for androidx.recyclerview's FastScroller (obfuscated name; not the real library): its state fields only.
package M0;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 {
    public RecyclerView s;
    // a: minimum length for a scrollbar; q, r: view width and height
    public int a, q, r;
    // vertical thumb length and centre, horizontal thumb length and centre
    public int k, l, n, o;
    public boolean t, u;
    // v: visibility state; A: animation state
    public int v, A;
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);

    /**
     * Unlike FastScroller's setState, no show animation or hide delay is started.
     */
    public void f(int state) {
        v = state;
        if (s != null) s.invalidate();
    }
}
