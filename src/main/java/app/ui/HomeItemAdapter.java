package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.calderel.ourjaldhaka.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each entry in items must be a HashMap with string values under title, item_key, image_url and
 * marquee_text. activity must be set before any view is created or bound.
 */
public final class HomeItemAdapter extends RecyclerView.Adapter {
    public FragmentActivity activity;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        HashMap hashMap = (HashMap) items.get(i);
        String title = (String) hashMap.get("title");
        String itemKey = (String) hashMap.get("item_key");
        String imageUrl = (String) hashMap.get("image_url");
        String marqueeText = (String) hashMap.get("marquee_text");
        cardViewHolder.title.setText(title);
        Glide.with((Activity) activity).load(imageUrl).into(cardViewHolder.thumbnail);
        // A new listener is attached on every bind, so a recycled card opens the item last bound
        // to it. The argument order sets the roles in BmiOrCardClickListener, and 1 selects card
        // navigation.
        cardViewHolder.card.setOnClickListener(new BmiOrCardClickListener(this, itemKey, title, imageUrl, marqueeText, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Not attached to the parent here; the parent only supplies layout parameters.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home, viewGroup, false);
        CardViewHolder cardViewHolder = new CardViewHolder(view);
        cardViewHolder.thumbnail = view.findViewById(R.id.imgCardThumbnail);
        cardViewHolder.title = view.findViewById(R.id.txtCardTitle);
        cardViewHolder.card = view.findViewById(R.id.cardeach);
        return cardViewHolder;
    }
}
