package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calderel.ourjaldhaka.WebViewActivity;

public final class ProgressWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public ProgressWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view,url);
    }
}
