/*
 * Handles the Volley result of a question fetch for QuestionCollection. On success it rebuilds the
 * shared static question list from the data array, one Question per item with options a to d in
 * order. It then calls showNextQuestion if any questions were read. On error it shows the server
 * message in a toast and lets the collection handle the failure.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calderel.ourjaldhaka.QuestionCollection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuestionsResponseListener
        implements Response.Listener, Response.ErrorListener {
    public final QuestionCollection collection;

    public QuestionsResponseListener(QuestionCollection collection) {
        this.collection = collection;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(collection, "Server Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
        collection.handleLoadError();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        // The static list is replaced before parsing, so no questions from an earlier load survive
        // a response that has no data.
        QuestionCollection.questions = new ArrayList<>();
        try {
            if (object.has("data")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    // getString throws JSONException when a key is missing. That ends the loop, so
                    // later items are not added and showNextQuestion is not reached.
                    String question = item.getString("question");
                    String optionA = item.getString("option_a");
                    String optionB = item.getString("option_b");
                    String optionC = item.getString("option_c");
                    String optionD = item.getString("option_d");
                    String rightAnswer = item.getString("right_answer");
                    // right_answer is passed as the answer, followed by the four option fields in
                    // the order a, b, c, d that Question's constructor expects.
                    QuestionCollection.questions.add(
                            new Question(question, rightAnswer, optionA, optionB, optionC, optionD));
                }
                if (!QuestionCollection.questions.isEmpty()) {
                    collection.showNextQuestion();
                    return;
                }
                Toast.makeText(collection,
                        "\u0995\u09cb\u09a8\u09cb \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964",
                        0).show();
                return;
            }
            Toast.makeText(collection,
                    "\u09a1\u09c7\u099f\u09be \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf",
                    1).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
