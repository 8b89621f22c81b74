/*
 * Receives the result of a quiz data request and replaces the stored subjects and questions with
 * the downloaded ones. On success it clears both tables and inserts each subject and question. It
 * then sets the "isDataSynced" preference and asks the quiz screen to reload its subjects. On a
 * decode failure it only hides the loading animation and shows a toast.
 */
package app.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calderel.ourjaldhaka.QuizActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SyncListener implements Response.Listener, Response.ErrorListener {

    public final QuizActivity activity;

    public SyncListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On a network failure the local tables are left untouched, so loadSubjects shows
        // whatever was stored before.
        QuizActivity activity = this.activity;
        activity.loadingAnimation.pauseAnimation();
        activity.loadingAnimation.setVisibility(View.GONE);
        // If the error carries no message, string concatenation puts "null" in the toast.
        Toast.makeText(activity, "Sync Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
        activity.loadSubjects();
    }

    @Override
    public void onResponse(Object response) {
        String questionText;
        JSONObject json = (JSONObject) response;

        QuizActivity activity = this.activity;
        try {
            // Both arrays are read before anything is deleted, so a response missing either key
            // throws here and the old tables survive.
            JSONArray subjectsArray = json.getJSONArray("subjects");
            JSONArray questionsArray = json.getJSONArray("questions");

            // Replace the local quiz data with the freshly synced data.
            SQLiteDatabase db = activity.databaseHelper.getWritableDatabase();
            // From this point, a JSONException leaves the tables partly refilled, with
            // isDataSynced not set and loadSubjects not called.
            db.delete("subjects", null, null);
            db.delete("questions", null, null);
            db.close();

            for (int subjectIndex = 0; subjectIndex < subjectsArray.length(); subjectIndex++) {
                JSONObject subject = subjectsArray.getJSONObject(subjectIndex);
                SQLiteOpenHelper helper = activity.databaseHelper;
                String key = subject.getString("subject_key");
                String title = subject.getString("title");
                String icon = subject.getString("icon");
                // Each subject gets its own open, insert and close of the database. The server's
                // subject_key, title and icon map one to one onto the table's columns.
                SQLiteDatabase write = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("subject_key", key);
                values.put("title", title);
                values.put("icon", icon);
                write.insert("subjects", null, values);
                write.close();
            }

            for (int questionIndex = 0; questionIndex < questionsArray.length(); questionIndex++) {
                JSONObject question = questionsArray.getJSONObject(questionIndex);
                HomeDatabaseHelper helper2 = activity.databaseHelper;
                String key2 = question.getString("subject_key");
                questionText = question.getString("question");
                String optionA = question.getString("option_a");
                String optionB = question.getString("option_b");
                String optionC = question.getString("option_c");
                String optionD = question.getString("option_d");
                // The server names the answer "correct_option", and it is stored in the
                // right_answer column.
                String correctOption = question.getString("correct_option");
                helper2.insertQuestion(key2, questionText, optionA, optionB, optionC, optionD, correctOption);
            }

            // Mark the sync complete.
            SharedPreferences.Editor editor = activity.prefs.edit();
            // apply writes the flag asynchronously: reads through the in-memory preferences see it
            // at once, while the file is written later.
            editor.putBoolean("isDataSynced", true);
            editor.apply();

            activity.loadingAnimation.pauseAnimation();
            activity.loadingAnimation.setVisibility(View.GONE);
            // loadSubjects runs only after every row has been inserted, so the list is built from
            // the complete new data.
            activity.loadSubjects();
        } catch (JSONException exception) {
            activity.loadingAnimation.pauseAnimation();
            activity.loadingAnimation.setVisibility(View.GONE);
            Toast.makeText(activity, "ডেটা ডিকোডে সমস্যা", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        }
    }
}
