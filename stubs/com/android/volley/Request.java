// Stand-in for Volley's Request (not the real library): one HTTP call over HttpURLConnection.
package com.android.volley;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class Request<T> {
    public interface Method {
        /**
         * Only GET and POST exist here, and any other method value is sent as GET, while Volley
         * also defines PUT, DELETE and further methods.
         */
        int GET = 0;
        int POST = 1;
    }

    public final int method;
    public final String url;
    public final Response.ErrorListener errorListener;

    protected Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Form fields of a POST; sent as application/x-www-form-urlencoded in UTF-8. */
    protected Map<String, String> getParams() {
        return null;
    }

    /** Raw body and its content type; by default the form-encoded params. */
    public byte[] getBody() {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) return null;
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException impossible) {
            throw new RuntimeException(impossible);
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Turns the reply text into T; throws on a reply it cannot parse. */
    protected abstract T parse(String body) throws Exception;

    protected abstract void deliverResponse(T response);

    /** Runs the call on the calling (background) thread; returns the parsed reply or throws. */
    T perform() throws VolleyError {
        int status = 0;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Fixed 15-second timeouts with no retry, where Volley's default retry policy waits
            // 2500 ms and retries once.
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setRequestMethod(method == Method.POST ? "POST" : "GET");
            byte[] body = method == Method.POST ? getBody() : null;
            if (method == Method.POST) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", getBodyContentType());
                try (OutputStream out = c.getOutputStream()) {
                    if (body != null) out.write(body);
                }
            }
            status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream s = in) {
                    byte[] b = new byte[8192];
                    for (int n; (n = s.read(b)) > 0; ) buf.write(b, 0, n);
                }
            }
            c.disconnect();
            if (status < 200 || status > 299) throw new VolleyError("HTTP " + status, null, status);
            return parse(buf.toString("UTF-8"));
        } catch (VolleyError e) {
            throw e;
        } catch (Exception e) {
            throw new VolleyError(e.toString(), e, status);
        }
    }
}
