/*
 * Watches page-load progress of the activity's webView and, only at 100, hides the loading
 * animation and makes the webView visible; lower values change nothing.
 */
package app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calderel.ourjaldhaka.DetailsActivity;

public final class WebProgressClient extends WebChromeClient {
    public final DetailsActivity activity;

    public WebProgressClient(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // If progress never reaches 100, the animation stays and the webView keeps its previous
        // visibility.
        if(progress == 100) {
            DetailsActivity detailsActivity = this.activity;
            detailsActivity.animationView.setVisibility(View.GONE);
            detailsActivity.webView.setVisibility(View.VISIBLE);
        }
    }
}
