// Stand-in for Volley's JsonObjectRequest (not the real library): JSON body out, JSONObject back.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    private final Response.Listener<JSONObject> listener;
    private final JSONObject jsonRequest;

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.jsonRequest = jsonRequest;
        this.listener = listener;
    }

    @Override
    public byte[] getBody() {
        return jsonRequest == null ? null : jsonRequest.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected JSONObject parse(String body) throws Exception {
        // A JSONException here becomes a VolleyError that carries the status code, where Volley
        // reports a ParseError instead.
        return new JSONObject(body);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) listener.onResponse(response);
    }
}
