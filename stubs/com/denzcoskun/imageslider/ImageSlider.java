// Stand-in for the ImageSlider library's view (not the real library): a ViewPager T of images
// loaded through Glide; with app:iss_auto_cycle it advances every iss_period ms (DispatchRunnable
// 18 shows slide a0 of b0_3) while attached.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.tasks.DispatchRunnable;
import com.bumptech.glide.Glide;
import java.util.List;
import com.denzcoskun.imageslider.models.SlideModel;

/**
 * No indicator dots or slide titles are drawn, though the library's slider shows them with the
 * images.
 */
public class ImageSlider extends FrameLayout {
    public final ViewPager T;
    /** Next slide to show, and the slide count. */
    public int a0, b0_3;
    private final boolean autoCycle;
    private final int period, delay, placeholder, errorImage;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (b0_3 > 0) new DispatchRunnable(ImageSlider.this, 18).run();
            postDelayed(this, period);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(T = new ViewPager(context));
        String ns = "http://schemas.android.com/apk/res-auto";
        autoCycle = attrs != null && attrs.getAttributeBooleanValue(ns, "iss_auto_cycle", false);
        period = attrs == null ? 1000 : attrs.getAttributeIntValue(ns, "iss_period", 1000);
        delay = attrs == null ? period : attrs.getAttributeIntValue(ns, "iss_delay", period);
        placeholder = attrs == null ? 0 : attrs.getAttributeResourceValue(ns, "iss_placeholder", 0);
        errorImage = attrs == null ? 0 : attrs.getAttributeResourceValue(ns, "iss_error_image", 0);
    }

    /** Sets the slides (setImageList) and shows the first. */
    public void a(List<SlideModel> images) {
        T.removeAllViews();
        for (SlideModel image : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(image.imageUrl).placeholder(placeholder).error(errorImage).into(view);
            T.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        b0_3 = images.size();
        a0 = Math.min(1, b0_3);
        T.u(0, 0, false, false);
        restartCycle();
    }

    private void restartCycle() {
        removeCallbacks(cycle);
        if (autoCycle && isAttachedToWindow()) postDelayed(cycle, delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
