/*
 * Holds the card, thumbnail and title views of one list row. The fields start null, and whoever
 * creates the holder must assign them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public CardView card;
    public ImageView thumbnail;
    public TextView title;

    public CardViewHolder(View view) {
        super(view);
    }
}
