package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import views.BaseViewHolder;

/**
 * Holds one row's views. The constructor sets none of these fields, so they are null until
 * assigned.
 */
public final class ItemViewHolder extends BaseViewHolder {

    public TextView extraText;

    public Button actionButton;

    public ImageView imageView;

    public LottieAnimationView animationView;

    public TextView subtitleText;

    public TextView titleText;

    public ItemViewHolder(View view) {
        super(view);
    }
}
