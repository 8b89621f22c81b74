/*
 * Shows the quiz subject grid and the last saved score. onCreate runs NetworkCheckTask twice, mode
 * 0 on the UI thread and mode 1 on a new thread. Subjects are read from the local database by
 * loadSubjects, either directly or through showNoInternet. That method publishes them to
 * QuestionCollection.subjects before building the SubjectAdapter for the grid. Back returns to
 * MainActivity.
 */
package com.calderel.ourjaldhaka;

import insets.InsetsListener;

import app.ui.SubjectAdapter;
import app.ui.HomeDatabaseHelper;
import app.ui.NetworkCheckTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public GridViewbyJuba subjectGrid;
    public TextView lastScoreText;
    public LottieAnimationView loadingAnimation;
    public SharedPreferences prefs;
    public HomeDatabaseHelper databaseHelper;
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_quiz);

        View topSection = findViewById(R.id.topSection);
        ViewCompat.setOnApplyWindowInsetsListener(topSection, new InsetsListener(25));

        subjectGrid = findViewById(R.id.subjectList);
        lastScoreText = findViewById(R.id.lastScoreText);
        loadingAnimation = findViewById(R.id.animationView);

        // The preferences file name comes from a string resource, and the score is read from it
        // under "savedScore".
        prefs = getSharedPreferences(getString(R.string.last_score), MODE_PRIVATE);
        databaseHelper = new HomeDatabaseHelper(this);
        // Called from onCreate, which is on the UI thread, so runOnUiThread runs mode 0 at once;
        // mode 1 then runs on its own thread.
        runOnUiThread(new NetworkCheckTask(this, DEFAULT_INDEX));
        new Thread(new NetworkCheckTask(this, 1)).start();

        // "No Data" is shown until a score has been saved.
        String savedScore = prefs.getString("savedScore", "No Data");
        lastScoreText.setText("Last Score: " + savedScore);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public final void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the activities
        // above it, instead of stacking a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public final void loadSubjects() {
        SQLiteOpenHelper helper = databaseHelper;
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM subjects", null);
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            // Each subject row becomes a map with the keys subjectName, icon and key.
            map.put("subjectName", cursor.getString(cursor.getColumnIndexOrThrow("title")));
            map.put("icon", cursor.getString(cursor.getColumnIndexOrThrow("icon")));
            map.put("key", cursor.getString(cursor.getColumnIndexOrThrow("subject_key")));
            list.add(map);
        }
        cursor.close();
        readableDatabase.close();
        // The list is published before the adapter is created.
        QuestionCollection.subjects = list;
        SubjectAdapter adapter = new SubjectAdapter(this);
        subjectGrid.setExpanded(true);
        subjectGrid.setAdapter(adapter);
    }

    /** Offline or server unreachable: says so and shows the subjects stored by the last sync. */
    public final void showNoInternet() {
        Toast.makeText(this, "ইন্টারনেট নেই, সংরক্ষিত বিষয় দেখানো হচ্ছে", Toast.LENGTH_SHORT).show();
        loadSubjects();
    }
}
