// Stand-in for Volley's VolleyError (not the real library): an HTTP or IO failure.
package com.android.volley;

public class VolleyError extends Exception {
    /**
     * Volley exposes the status through networkResponse rather than a field like this one.
     */
    public final int statusCode;

    public VolleyError(String message, Throwable cause, int statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
