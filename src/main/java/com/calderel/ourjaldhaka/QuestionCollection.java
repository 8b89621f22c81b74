/*
 * Runs a timed multiple-choice quiz for the subject in subjectKey. On start it checks for a Wi-Fi,
 * cellular or Ethernet network: if one is found, questions are requested from the server through
 * Volley; if not, loadQuestions reads them from the local SQLite table. showNextQuestion picks a
 * random unused question and starts a 30-second timer. loadAnswer stops the timer and checks the
 * choice. A right answer adds to the score and opens RightActivity, whose return shows the next
 * question. A wrong answer plays a failure sound and marks the choice red for 1.5 s. After ten
 * questions, or once all the questions are used, ScoreActivity opens with the score. onPause stops
 * the timer and sounds, and onResume restarts them once a question is showing.
 */
package com.calderel.ourjaldhaka;

import app.ui.MediaCompletionListener;
import app.ui.QuestionsResponseListener;
import app.ui.RestartDialogListener;
import app.ui.QuizCountdownTimer;
import app.ui.Question;
import app.ui.HomeDatabaseHelper;
import app.ui.DismissDialogListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class QuestionCollection extends AppCompatActivity {
    /**
     * Shared list of Question objects for the current subject; loadQuestions replaces it with
     * whatever the local table holds.
     */
    public static ArrayList questions;
    public TextView questionText, timerText, progressText;
    /**
     * Indexes into questions already shown; its size numbers the progress text and decides when
     * the quiz ends.
     */
    public final java.util.ArrayList usedIndexes = new ArrayList<>();
    public RadioButton optionA, optionB, optionC, optionD;
    public RadioGroup optionGroup;
    /**
     * Subject maps published by QuizActivity.loadSubjects.
     */
    public static ArrayList subjects = new ArrayList<>();
    public String correctAnswer, selectedAnswer;
    public int currentIndex = 0, score = 0;
    /**
     * Non-null only while a question's countdown runs; startTimer refuses to start a second one,
     * and loadAnswer ignores taps while it is null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds; showNextQuestion resets it to 30000 for each new question.
     */
    public long timeLimitMillis = 30000;
    public MediaPlayer backgroundMusic, feedbackSound, tickSound;
    /**
     * Subject used both in the server request's query string and as the SQL selection argument.
     */
    public static String subjectKey = "";
    /**
     * Most questions per round, also shown as the total in the progress text.
     */
    public final int questionLimit = 10;
    public LinearLayout contentLayout;
    public View timerLayout;
    public HomeDatabaseHelper database;
    public RequestQueue requestQueue;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_collection);

        database = new HomeDatabaseHelper(this);
        contentLayout = findViewById(R.id.content_layout);
        Button submit = findViewById(R.id.submitButton);
        questionText = findViewById(R.id.questionText);
        optionA = findViewById(R.id.optionA);
        optionB = findViewById(R.id.optionB);
        optionC = findViewById(R.id.optionC);
        optionD = findViewById(R.id.optionD);
        optionGroup =  findViewById(R.id.optionGroup);
        timerText = findViewById(R.id.timerText);
        timerLayout = findViewById(R.id.timerLayout);
        progressText = findViewById(R.id.progressText);

        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                // A network counts as connected only if it uses Wi-Fi, cellular or Ethernet; any
                // other transport, or no active network, takes the offline path.
                if (capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    isConnected = true;
                }
            }
        }

        if(isConnected) {
            String url = "https://quiz.example/quiz/get_questions.php?subject_key=" + subjectKey;
            // The same listener class is given as both the response and the error listener. The
            // queue stops when this screen is destroyed.
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(new JsonObjectRequest(Request.Method.GET, url, null, new QuestionsResponseListener(this), new QuestionsResponseListener(this)));
        } else {
            Toast.makeText(this, "ইন্টারনেট নেই, অফলাইন মোডে প্রশ্ন দেখানো হচ্ছে", Toast.LENGTH_SHORT).show();
            loadQuestions();
        }
    }

    public void loadAnswer(View v) {
        // Submit counts only while the question's timer runs; during the feedback that follows an
        // answer there is no timer, so a second tap does nothing.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
        countDownTimer = null;

        if (backgroundMusic != null) {
            backgroundMusic.stop();
        }

        int selectedId = optionGroup.getCheckedRadioButtonId();
        // Maps the checked radio button to a letter that is compared with the question's stored
        // answer; for example, option C checked with answer "C" adds one to score.
        if (selectedId == R.id.optionA)
            selectedAnswer = "A";
        else if (selectedId == R.id.optionB)
            selectedAnswer = "B";
        else if (selectedId == R.id.optionC)
            selectedAnswer = "C";
        else if (selectedId == R.id.optionD)
            selectedAnswer = "D";
        else {
            Toast.makeText(this, "একটি অপশন সিলেক্ট করুন", Toast.LENGTH_SHORT).show();
            // Nothing was chosen: the question goes on with the time it had left.
            startTimer();
            return;
        }

        if (selectedAnswer.equals(correctAnswer)) {
            score++;
            Intent intent = new Intent(this, com.calderel.ourjaldhaka.RightActivity.class);
            // Request code 1 brings control back to onActivityResult when the right-answer screen
            // finishes.
            startActivityForResult(intent, 1);
        } else {
            showAnswerFeedback(selectedAnswer);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the right-answer screen's return (code 1) moves the quiz on; other results are
        // ignored.
        if (requestCode == 1) {
            currentIndex++;
            if (currentIndex >= questions.size())
                currentIndex = 0;
            resetOptionColors();
            showNextQuestion();
        }
    }

    void resetOptionColors() {
        optionA.setBackgroundColor(Color.TRANSPARENT);
        optionB.setBackgroundColor(Color.TRANSPARENT);
        optionC.setBackgroundColor(Color.TRANSPARENT);
        optionD.setBackgroundColor(Color.TRANSPARENT);
        // Clears the selection so the previous choice doesn't carry over to the next question.
        optionGroup.clearCheck();
    }

    public final void loadQuestions() {
        SQLiteOpenHelper helper = database;
        String[] selectionArgs = {subjectKey};
        ArrayList list = new ArrayList<>();
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        // The subject is bound as a query parameter; each column is then read by name, and
        // getColumnIndexOrThrow throws if a column is missing.
        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM questions WHERE subject_key = ?", selectionArgs);
        while (cursor.moveToNext()) {
            String text = cursor.getString(cursor.getColumnIndexOrThrow("question"));
            String textA = cursor.getString(cursor.getColumnIndexOrThrow("option_a"));
            String textB = cursor.getString(cursor.getColumnIndexOrThrow("option_b"));
            String textC = cursor.getString(cursor.getColumnIndexOrThrow("option_c"));
            String textD = cursor.getString(cursor.getColumnIndexOrThrow("option_d"));
            String rightAnswer = cursor.getString(cursor.getColumnIndexOrThrow("right_answer"));
            // Question takes the text first, then the right answer, then the four option texts in
            // order.
            list.add(new Question(text, rightAnswer, textA, textB, textC, textD));
        }
        cursor.close();
        // The cursor and database are closed before the new list is published to the shared field.
        readableDatabase.close();
        questions = list;
        // An empty result shows only a toast: no question appears and no timer starts.
        if (!questions.isEmpty()) {
            showNextQuestion();
        } else {
            Toast.makeText(this, "\u0985\u09ab\u09b2\u09be\u0987\u09a8 \u09a1\u09c7\u099f\u09be \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toast.LENGTH_SHORT).show();
        }
    }

    /** The server failed: play the questions stored by the last sync instead. */
    public final void handleLoadError() {
        loadQuestions();
    }

    public final void showNextQuestion() {
        // also ends the quiz once every available question has been used
        if (usedIndexes.size() >= questionLimit || usedIndexes.size() >= questions.size()) {
            Intent i = new Intent(this, com.calderel.ourjaldhaka.ScoreActivity.class);
            i.putExtra("score", score);
            startActivity(i);
            finish();
            return;
        }

        progressText.setText("প্রশ্ন " + (usedIndexes.size() + 1) + " / " + questionLimit);

        int index;
        do {
            // Draws random indexes until it finds an unused one; the check above guarantees that
            // fewer indexes are used than there are questions, so the loop ends.
            index = new java.util.Random().nextInt(questions.size());
        } while (usedIndexes.contains(index));

        usedIndexes.add(index);
        currentIndex = index;

        Question q = (Question) questions.get(index);
        questionText.setText(q.text);
        // Each Question must hold at least four options, or get() throws.
        optionA.setText(q.options.get(0));
        optionB.setText(q.options.get(1));
        optionC.setText(q.options.get(2));
        optionD.setText(q.options.get(3));
        correctAnswer = q.answer;

        // Each new question gets the full 30 seconds, whatever time the previous question had
        // left.
        timeLimitMillis = 30000;
        startTimer();
    }

    public final void showAnswerFeedback(String selected) {
        if (backgroundMusic != null) {
            backgroundMusic.stop();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The previous feedback player is released before a new one is made, so only one exists at
        // a time.
        if (feedbackSound != null) {
            feedbackSound.release();
            feedbackSound = null;
        }

        feedbackSound = MediaPlayer.create(this, R.raw.failed);
        feedbackSound.setOnCompletionListener(new MediaCompletionListener(this));
        feedbackSound.start();

        RadioButton selectedButton = null;
        switch (selected) {
            case "A":
                selectedButton = optionA;
                break;
            case "B":
                selectedButton = optionB;
                break;
            case "C":
                selectedButton = optionC;
                break;
            case "D":
                selectedButton = optionD;
                break;
        }
        if (selectedButton != null)
            selectedButton.setBackgroundColor(Color.RED);

        RadioButton finalSelectedButton = selectedButton;
        // The 1.5 s delay leaves the red mark and the failure sound in place before the next
        // question replaces them.
        new Handler().postDelayed(() -> {
            resetOptionColors();
            if (finalSelectedButton != null) {
                finalSelectedButton.setBackgroundColor(Color.TRANSPARENT);
            }
            currentIndex++;
            if (currentIndex >= questions.size())
                currentIndex = 0;
            showNextQuestion();
        }, 1500);
    }

    public final void startTimer() {
        // Called from onResume and from loadAnswer too, so this guard keeps a single countdown
        // running.
        if (countDownTimer != null)
            return;

        if (tickSound != null) {
            tickSound.stop();
            tickSound.release();
            tickSound = null;
        }

        if (backgroundMusic != null) {
            backgroundMusic.stop();
            backgroundMusic.release();
            backgroundMusic = null;
        }

        // The tick sound loops for as long as the countdown runs; any earlier players are released
        // first so none is leaked.
        backgroundMusic = MediaPlayer.create(this, R.raw.tick);
        backgroundMusic.setLooping(true);
        backgroundMusic.start();
        // The countdown runs for timeLimitMillis, which is whatever time the question has left.
        countDownTimer = new QuizCountdownTimer(this, timeLimitMillis).start();
    }

    @Override
    public final void onBackPressed() {
        // Because the dialog can't be cancelled, back alone never leaves the quiz; one of the two
        // buttons must be chosen.
        new AlertDialog.Builder(this)
                .setTitle("সতর্কতা")
                .setMessage("আপনি কি কুইজ থেকে বের হতে চান?")
                .setCancelable(false)
                .setPositiveButton("হ্যাঁ", new RestartDialogListener(this))
                .setNegativeButton("না", new DismissDialogListener(1))
                .show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // No timer runs before the first question is shown.
        if (!usedIndexes.isEmpty()) {
            startTimer();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Nulling the timer here lets startTimer create a new one in onResume.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The players are released rather than only stopped; startTimer makes new ones on resume.
        if (backgroundMusic != null) {
            if (backgroundMusic.isPlaying()) {
                backgroundMusic.stop();
            }
            backgroundMusic.release();
            backgroundMusic = null;
        }

        if (tickSound != null) {
            if (tickSound.isPlaying()) {
                tickSound.stop();
            }
            tickSound.release();
            tickSound = null;
        }
    }
}
