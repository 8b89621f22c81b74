/*
 * Shows the right-answer screen, plays its sound and starts a DispatchRunnable thread in mode 15;
 * QuestionCollection opens this screen with request code 1 and moves on when it returns.
 */
package com.calderel.ourjaldhaka;

import app.tasks.DispatchRunnable;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RightActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.right);

        Thread thread = new Thread(new DispatchRunnable(this, 15));
        MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.right);

        // The player is released once the sound has played.
        mPlayer.setOnCompletionListener(MediaPlayer::release);
        mPlayer.start();
        // The thread starts only after playback has begun.
        thread.start();
    }
}
