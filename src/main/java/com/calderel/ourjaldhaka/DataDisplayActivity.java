/*
 * Shows the web page from the "url" extra in a WebView with JavaScript on, under the "title" extra
 * as its heading. The window draws edge to edge, with insets handled by an InsetsListener. The
 * status bar gets a random colour each time the screen is created. Setting ProgressWebViewClient
 * also keeps link navigation inside this WebView.
 */
package com.calderel.ourjaldhaka;

import insets.InsetsListener;

import app.ui.ProgressWebViewClient;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import base.BaseActivity;

import java.util.Random;

import androidx.core.view.ViewCompat;

/**
 * Shows the page from the "url" extra in a WebView, titled from the "title" extra.
 */
public class DataDisplayActivity extends BaseActivity {
    public WebView webView;
    public TextView tvTitle;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.ac_data_display);

        View mainLayout = findViewById(R.id.main_layout);

        InsetsListener insetsListener = new InsetsListener(21);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);

        // status bar ক্লিয়ার করা
        Window window = getWindow();
        // The status bar colour only takes effect once the translucent flag is cleared and the
        // window is told to draw system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Status Bar এর কালার
        Random random = new Random();
        // nextInt(256) gives 0 to 255 for each channel, which is the full range Color.rgb accepts.
        // So (255, 0, 0) would be pure red, and each open may differ.
        int red = random.nextInt(256);
        int green = random.nextInt(256);
        int blue = random.nextInt(256);
        window.setStatusBarColor(Color.rgb(red, green, blue));

        webView = findViewById(R.id.wvURL);
        tvTitle = findViewById(R.id.tvPageTitle);
        progressBar = findViewById(R.id.progressBar);

        // Either extra may be null; TextView.setText treats null as empty text.
        String title = getIntent().getStringExtra("title");
        String stringURL = getIntent().getStringExtra("url");

        // title
        tvTitle.setText(title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The client hides the progress bar once the page has finished loading.
        webView.setWebViewClient(new ProgressWebViewClient(this));

        webView.loadUrl(stringURL);
    }
}
