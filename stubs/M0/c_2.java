// Stand-in for androidx.recyclerview's DefaultItemAnimator removal listener (obfuscated name; not the real library).
package M0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class c_2 extends AnimatorListenerAdapter {
    final h_2 animator;
    final c0_2 holder;
    final ViewPropertyAnimator animation;
    final View view;

    public c_2(h_2 animator, c0_2 holder, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        animation.setListener(null);
        view.setAlpha(1f);
        // Unlike DefaultItemAnimator, no remove-finished or all-finished callback is dispatched
        // here.
        animator.q.remove(holder);
    }
}
