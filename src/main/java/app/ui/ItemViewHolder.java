/*
 * Holds references to one row's phone, call button, image, animation, subtitle and title views.
 * The constructor sets none of them, so each stays null until it is assigned.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView phoneText;

    public Button callButton;

    public ImageView imageView;

    public LottieAnimationView animationView;

    public TextView subtitleText;

    public TextView titleText;

    public ItemViewHolder(View view) {
        super(view);
    }
}
