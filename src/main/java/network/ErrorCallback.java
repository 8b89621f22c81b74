/*
 * Adapts a Runnable to Volley's ErrorListener: every error response runs the same runnable, and
 * the VolleyError itself is never examined.
 */
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A Volley error listener that runs the runnable it holds, so the caller carries on. */
public class ErrorCallback implements Response.ErrorListener {
    public final Runnable onError;

    public ErrorCallback(Runnable onError) {
        this.onError = onError;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onError.run();
    }
}
