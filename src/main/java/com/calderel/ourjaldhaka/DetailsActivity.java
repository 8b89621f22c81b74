/*
 * Shows the details of one item chosen by the "item_key" extra: a title, a scrolling heading, an
 * embed in a WebView and a list of sub-items (name, details, phone). Both network requests share
 * one Volley queue. EmbedRequest is always sent and answers to ResponseCallback kinds 2 and 3.
 * ItemSubItemsRequest is sent only when a network is connected and answers to kinds 0 and 1.
 * Offline, loadSubItems reads the sub_items table instead. The adapter holds dataList itself, so
 * rows appear by changing that list in place and notifying.
 */
package com.calderel.ourjaldhaka;

import insets.InsetsListener;

import app.ui.HomeDatabaseHelper;
import app.ui.MixedListAdapter;
import app.ui.TtsInitListener;
import app.ui.ResponseCallback;
import app.ui.ScrollHandler;
import app.ui.ItemSubItemsRequest;
import app.ui.WebProgressClient;
import app.ui.EmbedRequest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import androidx.core.view.ViewCompat;

public class DetailsActivity extends BaseActivity {

    public static final int ZERO = 0;
    public TextView tvTitle, tvHeading;
    public RecyclerView listSubItems;
    public LottieAnimationView animationView;
    public WebView webView;
    public HomeDatabaseHelper dbHelper;
    /**
     * The adapter keeps this exact list, so it must be changed with clear and addAll; assigning a
     * new list would cut the adapter off from it.
     */
    public final ArrayList<Map<String, String>> dataList = new ArrayList<>();
    public MixedListAdapter myAdapter;
    public TextToSpeech textToSpeech;
    /** Both requests share this queue; it stops, and the speech engine shuts down, at onDestroy. */
    public RequestQueue queue;
    /**
     * These start empty but are overwritten in onCreate by intent extras, which can be null.
     */
    public String itemKey = "", imageUrl = "";
    public boolean videoHidden = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.ac_details);

        View mainLayout = findViewById(R.id.main_layout);

        InsetsListener insetsListener = new InsetsListener(22);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);

        // status bar ক্লিয়ার করা
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Status Bar এর কালার
        int color = ContextCompat.getColor(this, R.color.buddy_white);
        window.setStatusBarColor(color);

        dbHelper = new HomeDatabaseHelper(this);
        tvHeading = findViewById(R.id.tvHeading);
        tvTitle = findViewById(R.id.tvTitle);
        listSubItems = findViewById(R.id.listSubItems);
        animationView = findViewById(R.id.loadingAnim);
        webView = findViewById(R.id.wvEmbed);


        // TextToSpeech starts up asynchronously; TtsInitListener is called once the engine is
        // ready or has failed.
        textToSpeech = new TextToSpeech(this, new TtsInitListener(this));

        // ইন্টেন্ট থেকে ডাটা নেওয়া
        itemKey = getIntent().getStringExtra("item_key");
        imageUrl = getIntent().getStringExtra("image_url");
        String titleText = getIntent().getStringExtra("tvTitleText");
        String marqueeText = getIntent().getStringExtra("marquee_text");

        // RecyclerView
        listSubItems.setLayoutManager(new LinearLayoutManager(1));
        myAdapter = new MixedListAdapter();
        // The adapter gets dataList by reference and imageUrl as its payload.
        myAdapter.isUpdating = true;
        myAdapter.hostActivity = this;
        myAdapter.items = dataList;
        myAdapter.payload = imageUrl;
        listSubItems.setAdapter(myAdapter);

        // Both scroll handlers are attached, and RecyclerView calls them in the order they were
        // added: kind 0, then kind 1.
        listSubItems.addOnScrollListener(new ScrollHandler(this, ZERO));
        listSubItems.addOnScrollListener(new ScrollHandler(this, 1));

        tvTitle.setText(titleText);
        tvHeading.setText(marqueeText);
        // Selecting the TextView is what lets a marquee-ellipsized heading start scrolling.
        tvHeading.setSelected(true);
        // WebView এবং Webview loading
        animationView.setVisibility(View.VISIBLE);
        // The WebView starts hidden behind the loading animation.
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebProgressClient(this));

        // Embed API কল
        ResponseCallback embedListener = new ResponseCallback(this, 2);
        ResponseCallback embedErrorListener = new ResponseCallback(this, 3);

        // The embed request is queued before the connectivity check, so it is sent whether or not
        // a network is up.
        EmbedRequest embedRequest = new EmbedRequest(embedListener, embedErrorListener, itemKey);
        // The queue is created here and stopped in onDestroy.
        queue = Volley.newRequestQueue(this);
        queue.add(embedRequest);

        // ইন্টারনেট চেক
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        boolean connected = networkInfo != null && networkInfo.isConnected();

        // Any connected network, Wi-Fi (whose subtype is unknown) included, takes the network path.
        if (connected) {
            animationView.setVisibility(View.VISIBLE);

            ResponseCallback listener = new ResponseCallback(this, ZERO);
            ResponseCallback errorListener = new ResponseCallback(this, 1);

            ItemSubItemsRequest subItemsRequest = new ItemSubItemsRequest(this, listener, errorListener);
            queue.add(subItemsRequest);

        } else {
            // Offline, the sub-items come straight from the local database.
            loadSubItems();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both objects are created unconditionally in onCreate, so they are non-null here.
        // shutdown frees the speech engine and stop halts the queue's dispatchers.
        textToSpeech.shutdown();
        queue.stop();
    }

    // SubItems লোড
    public final void loadSubItems() {
        // Clears dataList and refills it with every sub_items row whose item_key matches, binding
        // the key through a ? placeholder rather than into the SQL text. Rows go into a temporary
        // list first, then are added in one step before the adapter is told.
        dataList.clear();
        String[] selectionArgs = {itemKey};
        ArrayList<Map<String, String>> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM sub_items WHERE item_key=?", selectionArgs);
        // moveToFirst is false when no row matches, so dataList ends up empty but the adapter is
        // still notified.
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                // Each row becomes a map with the keys txtName, txtDetails and txtPhone.
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
                map.put("txtName", cursor.getString(cursor.getColumnIndexOrThrow("name")));
                map.put("txtDetails", cursor.getString(cursor.getColumnIndexOrThrow("details")));
                map.put("txtPhone", cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                list.add(map);
            } while (cursor.moveToNext());
        }
        // Closing is safe here because the values were already copied out as strings.
        cursor.close();
        db.close();
        dataList.addAll(list);
        myAdapter.a.b();
    }
}
