/*
 * Sends a Volley POST with the api_key string resource as form data, passes the response text to
 * the given listener, and sends failures to the ErrorCallback.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.calderel.ourjaldhaka.MainActivity;
import com.calderel.ourjaldhaka.R;

import network.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request to the sub-items endpoint; the response body reaches the listener
 * as a string.
 */
public final class SubItemsRequest extends StringRequest
{
    public final MainActivity activity;

    public SubItemsRequest(MainActivity mainActivity,
                           Response.Listener<String> listener,
                           ErrorCallback errorListener)
    {
        super(
                Request.Method.POST,
                "https://appserver.example/apps/get_all_sub_items.php",
                listener,
                errorListener
        );
        this.activity = mainActivity;
    }

    @Override
    public Map<String,String> getParams()
    {
        // Volley calls getParams when it builds the request body. A new map is built on each call,
        // so the key is read from the activity's resources at that point.
        Map<String,String> p = new HashMap<>();
        p.put("api_key", activity.getString(R.string.api_key));
        return p;
    }
}
