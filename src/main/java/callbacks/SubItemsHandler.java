/*
 * Volley calls onResponse with the reply body when the request succeeds; the body must be a JSON
 * array of objects.
 */
package callbacks;

import android.content.SharedPreferences;

import app.ui.HomeDatabaseHelper;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-time sub-items download: saves every row, marks it done with sub_data_saved, then runs
 * onDataLoaded. A reply that does not parse leaves the flag unset, so the next start tries again.
 */
public final class SubItemsHandler implements Response.Listener<String> {
    public final HomeDatabaseHelper database;
    public final SharedPreferences preferences;
    public final Runnable onDataLoaded;
    public final int kind;

    public SubItemsHandler(HomeDatabaseHelper database, SharedPreferences preferences, Runnable onDataLoaded, int kind) {
        this.database = database;
        this.preferences = preferences;
        this.onDataLoaded = onDataLoaded;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray rows = new JSONArray(response);
            for (int i = 0; i < rows.length(); i++) {
                // item_key and name are required, and a missing one throws, stopping the loop with
                // earlier rows kept; the other three fields become an empty string when absent.
                JSONObject row = rows.getJSONObject(i);
                database.saveSubItem(row.getString("item_key"), row.getString("name"),
                        row.optString("details"), row.optString("phone"), row.optString("updated_at"));
            }
            // Reached only after every row is saved; apply writes the flag without waiting.
            preferences.edit().putBoolean("sub_data_saved", true).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both outcomes, so the caller always goes on with the rows saved so far.
        onDataLoaded.run();
    }
}
