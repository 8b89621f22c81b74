/*
 * Hides the activity's progress bar when the WebView reports a page finished, then runs the base
 * handling. Nothing here shows the bar again, so later loads leave it hidden.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calderel.ourjaldhaka.DataDisplayActivity;

public final class ProgressWebViewClient extends WebViewClient {
    public final DataDisplayActivity activity;

    public ProgressWebViewClient(DataDisplayActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view,url);
    }
}
