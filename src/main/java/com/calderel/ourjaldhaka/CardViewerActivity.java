/*
 * Loads the image at the "image_url" extra into ivPhoto with Glide, showing one drawable while it
 * loads and another if the load fails. With no URL it shows a short toast and closes.
 */
package com.calderel.ourjaldhaka;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import base.BaseActivity;

public class CardViewerActivity extends BaseActivity {

    public ImageView ivPhoto;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_card_viewer);

        ivPhoto = findViewById(R.id.ivPhoto);

        String imageUrl = getIntent().getStringExtra("image_url");

        // A null extra and an empty string are both treated as missing.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder_photo)
                    .error(R.drawable.placeholder_photo_error)
                    .into(ivPhoto);
        } else {
            Toast.makeText(this, "No image URL found!", Toast.LENGTH_SHORT).show();
            // The toast belongs to the application context queue, so it still appears after finish
            // closes this screen.
            finish();
        }
    }
}
