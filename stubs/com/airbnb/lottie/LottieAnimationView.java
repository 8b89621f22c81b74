// Stand-in for Lottie's LottieAnimationView (not the real library): a view that plays and
// pauses (no frames are drawn); app:lottie_autoPlay starts it at inflation.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private boolean animating;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animating = attrs != null && attrs.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res-auto", "lottie_autoPlay", false);
    }

    public void playAnimation() {
        animating = true;
    }

    public void pauseAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating && getVisibility() == VISIBLE;
    }
}
