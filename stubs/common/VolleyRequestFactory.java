// Stand-in for a Volley listener type (not the real library): what SubItemsRequest hands its
// string reply to (callbacks.SubItemsHandler implements it).
package common;

import com.android.volley.Response;

public interface VolleyRequestFactory extends Response.Listener<String> {
}
