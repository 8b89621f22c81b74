package com.calderel.ourjaldhaka;

import insets.InsetsListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import base.BaseActivity;

import java.util.Random;
import java.util.WeakHashMap;

import views.ViewInsets;
import views.ViewTags;

/**
 * Shows the page from the "web_url" extra in a WebView, titled from the "tvTitle" extra.
 */
public class DataDisplayActivity extends BaseActivity {
    public static final int ZERO = 0;
    public WebView webView;
    public TextView tvTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView so the layout draws behind the system bars; the insets
        // listener then pads main_layout.
        EdgeToEdge.enable(this);
        setContentView(R.layout.ac_data_display);

        View mainLayout = findViewById(R.id.main_layout);

        InsetsListener insetsListener = new InsetsListener(21);
        WeakHashMap tagMap = ViewTags.viewMap;
        ViewInsets.setInsetsListener(mainLayout, insetsListener);

        // status bar ক্লিয়ার করা
        Window window = getWindow();
        // The translucent flag must be cleared and the bar background flag added, or
        // setStatusBarColor has no visible effect.
        int flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.clearFlags(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Status Bar এর কালার
        Random random = new Random();
        // nextInt(256) gives 0 to 255 for each channel, so a new random color appears each time
        // the screen is created.
        int r1 = random.nextInt(256);
        int r2 = random.nextInt(256);
        int r3 = random.nextInt(256);
        window.setStatusBarColor(Color.rgb(r1, r2, r3));

        webView = findViewById(R.id.wvURL);
        tvTitle = findViewById(R.id.tvPageTitle);

        String stringTile = getIntent().getStringExtra("tvTitle");
        String stringURL = getIntent().getStringExtra("web_url");

        // title
        tvTitle.setText(stringTile);

        WebSettings settings = webView.getSettings();
        // JavaScript is on for whatever page is loaded.
        settings.setJavaScriptEnabled(true);

        webView.loadUrl(stringURL);
    }
}
