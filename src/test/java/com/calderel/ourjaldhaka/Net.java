/*
 * Test helper that starts the local server, pumps the main looper while background threads deliver
 * replies, and sets what ConnectivityManager reports. settleUntil alternates real sleeps, during
 * which network threads can post their results, with idling the main looper to run them. settle is
 * the same loop with a condition that never holds, so it always runs for the whole time.
 */
package com.calderel.ourjaldhaka;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Test helper: the stand-in server, letting replies arrive on the main looper, going offline or onto Wi-Fi. */
final class Net {
    private Net() {
    }

    static void startServer() throws Exception {
        stubserver.StubServer.start();
    }

    /** Runs the main looper for about the given time so background replies are delivered. */
    static void settle(long millis) throws InterruptedException {
        settleUntil(() -> false, millis);
    }

    /** Runs the main looper until the condition holds, for at most the given time. */
    static void settleUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        // The deadline is wall-clock time. The loop always runs at least once and returns without
        // failing on timeout, leaving callers to assert.
        long end = System.currentTimeMillis() + maxMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // A real sleep, because background threads need real time to post their results.
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        // A final idle runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No active network, as ConnectivityManager reports it. */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network together with an inactive default network is how offline is set
        // up.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
    }

    /** Connected over Wi-Fi, whose network subtype is unknown (0). */
    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected and available, with type Wi-Fi and subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
