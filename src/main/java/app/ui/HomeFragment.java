/*
 * Shows the home grid and image slider, choosing a data source on every resume. When the device
 * reports an active connection, onResume sends two POST requests through a fresh Volley queue and
 * leaves the results to HomeResponseListener. Otherwise it reads items and slider URLs from the
 * local SQLite tables, but only if the home_data_saved preference is set. onCreateView must run
 * first, since it creates the adapter, database helper and preferences that onResume uses, and
 * onPause stops the queue.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.denzcoskun.imageslider.ImageSlider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.denzcoskun.imageslider.models.SlideModel;
import com.calderel.ourjaldhaka.R;

public class HomeFragment extends Fragment {
    public HomeItemAdapter customAdapter;
    public HomeDatabaseHelper databaseHelper;
    public final ArrayList itemList = new ArrayList();
    public ProgressBar progressBar;
    public RequestQueue requestQueue;
    public RecyclerView recyclerView;
    public SharedPreferences sharedPreferences;
    public View view;

    /**
     * Rebuilds itemList as the six built-in entries followed by every row of home_items, each as a
     * map with the same four keys the defaults use. An empty table leaves only the defaults, and a
     * missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public final void loadItemsFromDatabase() {
        this.itemList.clear();
        loadDefaultItems();
        ArrayList savedItems = new ArrayList();
        SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM home_items", null);
        // moveToFirst is false on an empty result, which skips the do-while body that would
        // otherwise read a row that does not exist.
        if (cursor.moveToFirst()) {
            do {
                HashMap map = new HashMap();
                map.put("title", cursor.getString(cursor.getColumnIndexOrThrow("title")));
                map.put("item_key", cursor.getString(cursor.getColumnIndexOrThrow("item_key")));
                map.put("marquee_text", cursor.getString(cursor.getColumnIndexOrThrow("marquee_text")));
                map.put("image_url", cursor.getString(cursor.getColumnIndexOrThrow("image_url")));
                savedItems.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        readableDatabase.close();
        this.itemList.addAll(savedItems);
        this.customAdapter.a.b();
    }

    /**
     * Replaces the list's contents with six fixed entries, each with title, item_key, image_url
     * and an empty marquee_text; since it clears the list, callers must add saved rows after
     * calling it.
     */
    public final void loadDefaultItems() {
        ArrayList arrayList = this.itemList;
        arrayList.clear();
        HashMap map = new HashMap();
        map.put("title", "নামাজের সময়সূচী");
        map.put("item_key", "namaz");
        map.put("image_url", "https://content.example/apps/images/time.png");
        map.put("marquee_text", "");
        arrayList.add(map);
        HashMap map2 = new HashMap();
        map2.put("title", "আবহাওয়া");
        map2.put("item_key", "weather");
        map2.put("image_url", "https://content.example/apps/images/meteorology.png");
        map2.put("marquee_text", "");
        arrayList.add(map2);
        HashMap map3 = new HashMap();
        map3.put("title", "চাকরী খুঁজুন");
        map3.put("item_key", "jobsearch");
        map3.put("image_url", "https://content.example/apps/images/job.png");
        map3.put("marquee_text", "");
        arrayList.add(map3);
        HashMap map4 = new HashMap();
        map4.put("title", "কুইজ খেলুন");
        map4.put("item_key", "quiz");
        map4.put("image_url", "https://content.example/quiz/assets/images/quiz.png");
        map4.put("marquee_text", "");
        arrayList.add(map4);
        HashMap map5 = new HashMap();
        map5.put("title", "বয়স গণনা");
        map5.put("item_key", "agecalculator");
        map5.put("image_url", "https://content.example/quiz/assets/images/agecalculator.png");
        map5.put("marquee_text", "");
        arrayList.add(map5);
        HashMap map6 = new HashMap();
        map6.put("title", "বিএমআই-স্বাস্থ্য");
        map6.put("item_key", "bmi");
        map6.put("image_url", "https://content.example/quiz/assets/images/bmi.png");
        map6.put("marquee_text", "");
        arrayList.add(map6);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Sets up the views and the adapter, database helper and private ourjaldhaka preferences
        // that onResume relies on; the fragment lifecycle runs this before onResume, so those
        // fields are set by then.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        this.view = viewInflate;
        ((TextView) viewInflate.findViewById(R.id.marqueeTextView_1)).setSelected(true);
        RecyclerView recyclerView = this.view.findViewById(R.id.homeGrid);
        this.recyclerView = recyclerView;
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());
        this.recyclerView.setHasFixedSize(true);
        ProgressBar progressBar = this.view.findViewById(R.id.homeProgress);
        this.progressBar = progressBar;
        // The offline branches of onResume hide the bar again; the online branch does not change
        // it there.
        progressBar.setVisibility(View.VISIBLE);
        HomeItemAdapter adapter = new HomeItemAdapter();
        adapter.activity = getActivity();
        // The adapter gets the fragment's own itemList, not a copy, so changes made by
        // loadItemsFromDatabase reach it directly.
        adapter.items = this.itemList;
        this.customAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
        this.databaseHelper = new HomeDatabaseHelper(getContext());
        this.sharedPreferences = getActivity().getSharedPreferences("ourjaldhaka", Context.MODE_PRIVATE);
        return this.view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null manager is treated
        // the same as having no network.
        ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Method 1 is Volley's POST. The second HomeResponseListener argument picks its
                // role: 2 and 3 here, 0 and 1 below. Both requests share one RequestQueue, stopped
                // in onPause.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://content.example/apps/get_items.php", new HomeResponseListener(this, 2), new HomeResponseListener(this, 3));
                // A new queue is made on each resume, replacing the one onPause stopped.
                this.requestQueue = Volley.newRequestQueue(requireContext());
                this.requestQueue.add(stringRequest);
                StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://content.example/apps/get_home_content.php", new HomeResponseListener(this, 0), new HomeResponseListener(this, 1));
                this.requestQueue.add(stringRequest2);
                return;
            }
        }
        // Offline: fall back to the items and slider images saved earlier
        if (this.sharedPreferences.getBoolean("home_data_saved", false)) {
            loadItemsFromDatabase();
            ArrayList imagesFromDatabase = new ArrayList();
            SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM sliders", null);
            // A fresh cursor sits before its first row, so moveToNext alone visits every row and
            // does nothing on an empty table.
            while (cursor.moveToNext()) {
                imagesFromDatabase.add(cursor.getString(cursor.getColumnIndexOrThrow("image_url")));
            }
            cursor.close();
            readableDatabase.close();
            ArrayList arrayList = new ArrayList();
            Iterator it = imagesFromDatabase.iterator();
            while (it.hasNext()) {
                // Each stored URL becomes a SlideModel, in the order the rows came back.
                arrayList.add(new SlideModel((String) it.next()));
            }
            ((ImageSlider) this.view.findViewById(R.id.imageSlider_1)).a(arrayList);
            this.progressBar.setVisibility(View.GONE);
            return;
        }
        // Reached with no connection and nothing saved; hiding the bar keeps the screen from
        // showing endless loading.
        Toast.makeText(getContext(), "ইন্টারনেট সংযোগ নেই এবং কোনো ডেটা পাওয়া যায়নি", Toast.LENGTH_SHORT).show();
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The queue's threads end here; onResume makes a new queue and sends the requests again.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
        }
    }
}
