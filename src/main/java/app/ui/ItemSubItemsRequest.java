/*
 * A Volley POST that asks for the sub-items of the item a DetailsActivity shows, sending its
 * itemKey as the item_key form field. The reply string goes to the listener and failures go to the
 * error listener.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.calderel.ourjaldhaka.DetailsActivity;

import java.util.HashMap;
import java.util.Map;

public final class ItemSubItemsRequest extends StringRequest {
    public final DetailsActivity activity;

    public ItemSubItemsRequest(DetailsActivity detailsActivity, ResponseCallback listener, ResponseCallback errorListener) {
        // POST, so the params below are sent as a form body.
        super(Request.Method.POST, "https://api.example/apps/get_sub_items.php", listener, errorListener);
        this.activity = detailsActivity;
    }

    /**
     * Volley calls this while it builds the body.
     */
    @Override
    public final Map getParams() {
        HashMap paramsMap = new HashMap();
        // itemKey is read from the activity when the body is built, not when the request is
        // created.
        paramsMap.put("item_key", this.activity.itemKey);
        return paramsMap;
    }
}
