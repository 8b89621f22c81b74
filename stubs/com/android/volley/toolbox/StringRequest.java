// Stand-in for Volley's StringRequest (not the real library): the reply as text.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected String parse(String body) {
        // Text arrives already decoded as UTF-8, whereas Volley's StringRequest takes the charset
        // from the reply's Content-Type and defaults to ISO-8859-1.
        return body;
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) listener.onResponse(response);
    }
}
