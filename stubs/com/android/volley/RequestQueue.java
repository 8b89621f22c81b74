// Stand-in for Volley's RequestQueue (not the real library): runs each request on one of the queue's
// own network threads and delivers the reply or error on the main looper. As in Volley, the
// threads stay until stop().
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    final ExecutorService network = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "volley-network");
        t.setDaemon(true);
        return t;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(Request<T> request) {
        // Requests run as soon as they are added with no cache and no start() step, while a Volley
        // queue built directly must be started first.
        network.execute(() -> {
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

    /** Ends the queue's threads once the requests already added are done. */
    public void stop() {
        network.shutdown();
    }
}
