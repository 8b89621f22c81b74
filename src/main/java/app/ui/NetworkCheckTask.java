/*
 * Runs in one of two modes on a QuizActivity. Mode 0 shows the loading animation and starts it.
 * Any other mode pings the quiz server over HTTP, checks whether the active network uses a
 * cellular transport, and posts both results to the UI thread as a NetworkStatusRunnable. The
 * network mode can block for up to the connect and read timeouts, and Android forbids network
 * calls on the main thread, so it must run on a worker thread. Views are then touched only through
 * runOnUiThread.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import com.calderel.ourjaldhaka.QuizActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkCheckTask
        implements Runnable {
    public final int mode;
    public final QuizActivity activity;

    public NetworkCheckTask(QuizActivity quizActivity, int mode) {
        this.mode = mode;
        this.activity = quizActivity;
    }

    @Override
    public final void run() {
        QuizActivity quizActivity = this.activity;
        switch (this.mode) {
            case 0:
                // This mode changes views directly, so it must itself be run on the UI thread.
                quizActivity.loadingAnimation.setVisibility(View.VISIBLE);
                quizActivity.loadingAnimation.playAnimation();
                return;
            default:
                boolean onCellular = false;

                boolean serverReachable;
                try {
                    // The ping counts as reachable only on HTTP 200. Any IOException, including
                    // the 2 s connect and read timeouts, counts as unreachable.
                    HttpURLConnection connection = (HttpURLConnection) new URL("https://appserver.example/quiz/ping.php").openConnection();
                    // "Connection: close" asks the server not to keep the socket open, since each
                    // connection is used for a single ping.
                    connection.setRequestProperty("User-Agent", "Android");
                    connection.setRequestProperty("Connection", "close");
                    connection.setConnectTimeout(2000);
                    connection.setReadTimeout(2000);
                    connection.connect();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        serverReachable = true;
                    } else {
                        serverReachable = false;
                    }
                    connection.disconnect();
                } catch (IOException unused) {
                    serverReachable = false;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) quizActivity.getSystemService("connectivity");
                if (connectivityManager != null) {
                    Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        // onCellular stays false without a connectivity
                        // service, an active network or capabilities.
                        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            onCellular = true;
                        }
                    }
                }
                // serverReachable becomes the online flag and onCellular the metered flag of
                // NetworkStatusRunnable. That runnable uses them to decide between loading data
                // and showing the no-internet state.
                quizActivity.runOnUiThread(new NetworkStatusRunnable(quizActivity, serverReachable, onCellular));
                return;
        }
    }
}
