/*
 * A Volley string request that posts one item key to the embed endpoint and hands the reply or
 * error to the given ResponseCallback objects.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EmbedRequest extends StringRequest {
    public final String itemKey;

    public EmbedRequest(ResponseCallback listener, ResponseCallback errorListener, String itemKey) {
        // POST, so item_key is sent as a form field.
        super(Request.Method.POST, "https://api.example/apps/get_embed.php", listener, errorListener);
        this.itemKey = itemKey;
    }

    @Override
    public final Map getParams() {
        // Volley reads this map when it encodes the POST body, so the request carries exactly one
        // field, item_key.
        HashMap paramsMap = new HashMap();
        paramsMap.put("item_key", this.itemKey);
        return paramsMap;
    }
}
