// Stand-in for Volley's RequestQueue (not the real library): runs each request on a background
// thread and delivers the reply or error on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "volley-network");
        t.setDaemon(true);
        return t;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(Request<T> request) {
        NETWORK.execute(() -> {
            try {
                T reply = request.perform();
                mainHandler.post(() -> request.deliverResponse(reply));
            } catch (VolleyError e) {
                mainHandler.post(() -> {
                    if (request.errorListener != null) request.errorListener.onErrorResponse(e);
                });
            }
        });
        return request;
    }
}
