// Stand-in for Glide's RequestBuilder (not the real library): shows the placeholder, fetches the
// URL over HttpURLConnection on a background thread, decodes it with BitmapFactory and sets it on
// the view on the main looper, or shows the error drawable (else the placeholder) on failure.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    static final ExecutorService LOADER = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-loader");
        t.setDaemon(true);
        return t;
    });
    /** The latest request of each view, so a recycled view never gets an older image. */
    static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    final Context context;
    final String url;
    int placeholderId, errorId;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        errorId = resId;
        return this;
    }

    public void into(ImageView view) {
        CURRENT.put(view, this);
        if (placeholderId != 0) view.setImageResource(placeholderId);
        else view.setImageDrawable(null);
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            // Each call downloads and decodes the full-size image afresh, while Glide caches
            // results and downsamples to the view's size.
            Bitmap bitmap = fetch();
            main.post(() -> {
                // An older request still runs to completion and its result is simply dropped here,
                // unlike Glide, which cancels it.
                if (CURRENT.get(view) != this) return;
                CURRENT.remove(view);
                if (bitmap != null) view.setImageBitmap(bitmap);
                else if (errorId != 0) view.setImageResource(errorId);
            });
        });
    }

    private Bitmap fetch() {
        if (url == null || url.isEmpty()) return null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            try {
                if (c.getResponseCode() / 100 != 2) return null;
                try (InputStream in = c.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
