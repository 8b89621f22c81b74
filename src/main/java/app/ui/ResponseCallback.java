/*
 * Handles the replies and errors of the details screen's network requests, choosing its behaviour
 * by the type fixed at construction. For a sub-items reply it parses the JSON, refills the
 * activity's dataList and replaces the item's rows in the sub_items table; when that fails it
 * falls back to the activity's loadSubItems. For a video reply it builds a YouTube iframe around
 * the returned embedded_id and loads it into the activity's webView, hiding the player when
 * anything fails. Each path reads and writes DetailsActivity fields directly, so it relies on
 * Volley delivering callbacks on the main thread, which is Volley's default.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calderel.ourjaldhaka.DetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseCallback implements Response.Listener, Response.ErrorListener {
    // Replies: 0 sub-items list, anything else embedded video. Errors (DetailsActivity's wiring):
    // 1 sub-items list, anything else embedded video.
    public final int type;
    public final DetailsActivity activity;

    public ResponseCallback(DetailsActivity detailsActivity, int type) {
        this.type = type;
        this.activity = detailsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.type) {
            case 1:
                DetailsActivity detailsActivity = this.activity;
                detailsActivity.animationView.setVisibility(View.GONE);
                detailsActivity.loadSubItems();
                Toast.makeText(detailsActivity, "ডেটা শেষ? অফলাইন তথ্য প্রদর্শিত হচ্ছে", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                break;
            default:
                DetailsActivity detailsActivity2 = this.activity;
                detailsActivity2.animationView.setVisibility(View.GONE);
                detailsActivity2.webView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        DetailsActivity detailsActivity = this.activity;
        switch (this.type) {
            case 0:
                // StringRequest delivers the body as a String, so the cast holds for these
                // requests.
                String jsonResponse = (String) response;
                ArrayList<java.util.Map<String, String>> itemsList = detailsActivity.dataList;
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    // getBoolean throws when status is absent or not a boolean, which lands in the
                    // catch with the list left untouched.
                    boolean success = jsonObject.getBoolean("status");
                    if (success) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The cached rows are deleted only once the response holds a data array, so
                        // a parse error or a false status keeps them for the offline list.
                        itemsList.clear();
                        // Replace the cached sub-items of this item with the fresh ones
                        SQLiteOpenHelper dbHelper = detailsActivity.dbHelper;
                        String[] whereArgs = {detailsActivity.itemKey};
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        // All rows for this item_key are deleted before the loop inserts new ones,
                        // so an empty data array leaves both the list and the table empty for this
                        // item.
                        writableDatabase.delete("sub_items", "item_key=?", whereArgs);
                        writableDatabase.close();
                        // Each element needs name, details and phone, because getString throws on
                        // a missing key; with three elements where the second lacks phone, only
                        // the first reaches the list and the table before the catch runs.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject subObj = jsonArray.getJSONObject(i);
                            String name = subObj.getString("name");
                            String details = subObj.getString("details");
                            String phone = subObj.getString("phone");

                            HashMap<String, String> itemMap = new HashMap<>();
                            itemMap.put("txtName", name);
                            itemMap.put("txtDetails", details);
                            itemMap.put("txtPhone", phone);
                            itemsList.add(itemMap);

                            SQLiteOpenHelper itemDbHelper = detailsActivity.dbHelper;
                            String itemKey = detailsActivity.itemKey;
                            // A writable database is opened and closed once per element, so each
                            // insert is made on its own.
                            SQLiteDatabase itemDatabase = itemDbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("item_key", itemKey);
                            values.put("name", name);
                            values.put("details", details);
                            values.put("phone", phone);
                            itemDatabase.insert("sub_items", null, values);
                            itemDatabase.close();
                        }
                        detailsActivity.myAdapter.a.b();
                    } else {
                        Toast.makeText(detailsActivity, "No sub-items found", Toast.LENGTH_SHORT).show();
                        detailsActivity.loadSubItems();
                    }
                    // This runs after both status branches, so the animation is hidden whether the
                    // fresh rows or loadSubItems' rows are shown.
                    detailsActivity.animationView.setVisibility(View.GONE);
                } catch (Exception e) {
                    detailsActivity.animationView.setVisibility(View.GONE);
                    Toast.makeText(detailsActivity, "Parsing Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    // The raw response is logged so that the body that failed to parse can be
                    // inspected.
                    Log.e("PARSE_ERROR", jsonResponse);
                    e.printStackTrace();
                }
                break;
            default:
                String jsonResponse2 = (String) response;
                try {
                    JSONObject jsonObject2 = new JSONObject(jsonResponse2);
                    // Here status is compared with the string success, unlike the boolean status
                    // of the sub-items reply.
                    if (jsonObject2.getString("status").equals("success")) {
                        String embedTag = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/"
                                + Uri.encode(jsonObject2.getString("embedded_id"))
                                + "\" frameborder=\"0\" allowfullscreen></iframe>";
                        // The animation is left running here; WebProgressClient hides it and shows
                        // the webView once loading reaches 100.
                        detailsActivity.webView.loadData(embedTag, "text/html", "utf-8");
                    } else {
                        detailsActivity.animationView.setVisibility(View.GONE);
                        detailsActivity.webView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    detailsActivity.animationView.setVisibility(View.GONE);
                    detailsActivity.webView.setVisibility(View.GONE);
                }
                break;
        }
    }
}
