// Stand-in for Glide (not the real library): Glide.with(context) starts an image request.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
