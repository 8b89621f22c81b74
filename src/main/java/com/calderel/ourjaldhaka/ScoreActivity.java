/*
 * Reads the score from the launching intent in onCreate and stores it before the buttons are
 * wired, so leaving at once still keeps it.
 */
package com.calderel.ourjaldhaka;

import app.ui.NavigationClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * End of a quiz: shows the score it is sent, keeps it as the last score QuizActivity shows, and
 * offers play again (0), the subject list (1) and home (2).
 */
public class ScoreActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        // A missing extra gives 0; the score is shown and stored as text, such as "0".
        String score = String.valueOf(getIntent().getIntExtra("score", 0));
        ((TextView) findViewById(R.id.scoreText)).setText(score);
        // Same preferences file and key that QuizActivity reads its "Last Score" from.
        getSharedPreferences(getString(R.string.last_score), MODE_PRIVATE).edit()
                .putString("savedScore", score).apply();

        // Each button gets this activity and its own kind.
        findViewById(R.id.btnPlayAgain).setOnClickListener(new NavigationClickListener(this, 0));
        findViewById(R.id.btnSubjects).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.btnHome).setOnClickListener(new NavigationClickListener(this, 2));
    }
}
