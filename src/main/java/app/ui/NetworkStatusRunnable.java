/*
 * Runs on the UI thread after NetworkCheckTask and turns its two flags into either a data load or
 * an offline screen. When the server answered and the link is not cellular, it rechecks that the
 * active network has a Wi-Fi, cellular or Ethernet transport. Any failed check, or an unreachable
 * server, shows the no-internet view and hides the loading animation. Otherwise it creates a new
 * Volley queue on the activity and queues a GET whose JSON result goes to SyncListener.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calderel.ourjaldhaka.QuizActivity;

public final class NetworkStatusRunnable
        implements Runnable {
    public final QuizActivity activity;
    public final boolean online;
    public final boolean metered;

    public NetworkStatusRunnable(
            QuizActivity activity,
            boolean online,
            boolean metered) {

        this.activity = activity;
        this.online = online;
        this.metered = metered;
    }

    @Override
    public final void run() {
        QuizActivity activity = this.activity;
        if (online) {
            // A cellular link already counts as usable, so the transport check below runs only for
            // other links.
            if (!metered) {
                // Without a cellular link, require Wi-Fi, cellular or Ethernet before loading
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
                // Each early exit repeats the three steps of the offline path at the end: show the
                // message, pause the animation, then remove it from the layout with GONE.
                if (connectivityManager == null) {
                    activity.showNoInternet();
                    activity.loadingAnimation.pauseAnimation();
                    activity.loadingAnimation.setVisibility(View.GONE);
                    return;
                }
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) {
                    activity.showNoInternet();
                    activity.loadingAnimation.pauseAnimation();
                    activity.loadingAnimation.setVisibility(View.GONE);
                    return;
                }
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities == null || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    activity.showNoInternet();
                    activity.loadingAnimation.pauseAnimation();
                    activity.loadingAnimation.setVisibility(View.GONE);
                    return;
                }
            }
            // GET request with no body. Separate SyncListener instances handle
            // success and error. The activity stops the queue when it is destroyed.
            activity.requestQueue = Volley.newRequestQueue(activity);
            activity.requestQueue
                    .add(new JsonObjectRequest(Request.Method.GET, "https://appserver.example/quiz/get_all_data.php", null,
                            new SyncListener(activity), new SyncListener(activity)));
            return;
        }
        // Reached whenever the ping failed, whatever the transport.
        activity.showNoInternet();
        activity.loadingAnimation.pauseAnimation();
        activity.loadingAnimation.setVisibility(View.GONE);
    }
}
