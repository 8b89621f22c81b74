/*
 * Handles Volley responses for the home screen, with the integer type deciding which payload is
 * expected. Type 0 takes a JSON object, shows its marquee text and replaces both the stored slider
 * image URLs and the image slider; every other type takes a JSON array of home items, rebuilds the
 * fragment's item list and the home_items table, then records in shared preferences that the data
 * was saved. On a network error, type 1 only shows a toast, and only while the fragment has a
 * context; every other type falls back to the stored items and hides the progress bar.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.denzcoskun.imageslider.ImageSlider;
import com.calderel.ourjaldhaka.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The raw Listener interface passes onResponse an Object, which both branches cast to String, so a
 * request delivering another type fails with ClassCastException.
 */
public final class HomeResponseListener implements Response.Listener, Response.ErrorListener {
    public final int type;
    public final HomeFragment target;

    public HomeResponseListener(HomeFragment target, int what) {
        this.type = what;
        this.target = target;
    }

    @Override
    public final void onResponse(Object s) {
        switch (type) {
            case 0: {
                HomeFragment homeFragment = this.target;
                try {
                    JSONObject json = new JSONObject((String)s);
                    JSONObject main_json = json;
                    // The marquee is set before the sliders array is read, so a response with no
                    // sliders key still updates the marquee and then reaches the catch.
                    String main_marquee_text = main_json.getString("marquee_text");
                    TextView marquee = homeFragment.view.findViewById(R.id.marqueeTextView_1);
                    marquee.setText(main_marquee_text);
                    JSONArray sliders_json = main_json.getJSONArray("sliders");
                    List slider_list = new ArrayList();
                    SQLiteDatabase sliderDb = homeFragment.databaseHelper.getWritableDatabase();
                    // Rows are deleted only once the sliders array has parsed, so a missing array
                    // keeps the stored URLs, while an element that fails getString partway leaves
                    // only the earlier rows and the slider unchanged.
                    sliderDb.delete("sliders", null, null);
                    sliderDb.close();
                    for (int slider_i = 0; slider_i < sliders_json.length(); slider_i++) {
                        String image_url = sliders_json.getString(slider_i);
                        slider_list.add(new com.denzcoskun.imageslider.models.SlideModel(image_url));
                        // Each URL opens and closes its own writable handle, so every insert is a
                        // separate database call.
                        SQLiteDatabase dbInsert = homeFragment.databaseHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("image_url", image_url);
                        dbInsert.insert("sliders", null, contentValues);
                        dbInsert.close();
                    }
                    ((ImageSlider) homeFragment.view.findViewById(R.id.imageSlider_1)).a(slider_list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(homeFragment.getContext(), "\u09a1\u09c7\u099f\u09be \u09aa\u09be\u09b0\u09cd\u09b8 \u0995\u09b0\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                HomeFragment homeFragment = this.target;
                ArrayList itemsList = homeFragment.itemList;
                try {
                    // The list is reset to the defaults and the table is emptied only once the
                    // response parses as an array, so a malformed one keeps the stored items.
                    JSONArray itemsArray = new JSONArray((String) s);
                    itemsList.clear();
                    homeFragment.loadDefaultItems();
                    SQLiteDatabase dbClean = homeFragment.databaseHelper.getWritableDatabase();
                    dbClean.delete("home_items", null, null);
                    dbClean.close();
                    for (int currentPosition = 0; currentPosition < itemsArray.length(); currentPosition++) {
                        // A non-object element or a missing key throws here; items added before it
                        // stay in the list and the table, and the saved flag below is not set.
                        JSONObject currentItem = itemsArray.getJSONObject(currentPosition);
                        String title = currentItem.getString("title");
                        String itemKey = currentItem.getString("item_key");
                        String imageUrl = currentItem.getString("image_url");
                        String marquee = currentItem.getString("marquee_text");
                        Map<String, String> mapData = new HashMap<>();
                        mapData.put("title", title);
                        mapData.put("item_key", itemKey);
                        mapData.put("image_url", imageUrl);
                        mapData.put("marquee_text", marquee);
                        itemsList.add(mapData);
                        // The arguments put the marquee before the image URL, unlike the order
                        // used for the map.
                        homeFragment.databaseHelper.addHomeItem(title, itemKey, marquee, imageUrl);
                    }
                    // Reached only after every element has parsed and been stored.
                    homeFragment.sharedPreferences.edit().putBoolean("home_data_saved", true).apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(homeFragment.getContext(), "\u09a1\u09c7\u099f\u09be \u09aa\u09be\u09b0\u09cd\u09b8 \u0995\u09b0\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                } finally {
                    // This runs after both success and JSONException, so the grid shows whatever
                    // the list holds and the progress bar is hidden once any response is handled.
                    homeFragment.customAdapter.a.b();
                    homeFragment.progressBar.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Type 0 also takes this branch, so a failed slider request reloads the home items from
        // the database.
        if (this.type != 1) {
            HomeFragment homeFragment = this.target;
            homeFragment.loadItemsFromDatabase();
            homeFragment.progressBar.setVisibility(View.GONE);
        } else if (this.target.getContext() != null) {
            // A home that another has replaced has no context left, and no toast to show.
            Toast.makeText(this.target.getContext(), "ডেটা শেষ? অফলাইন তথ্য প্রদর্শিত হচ্ছে", Toast.LENGTH_SHORT).show();
        }
    }
}
