/*
 * A CountDownTimer that ticks once per second and serves one of two targets chosen by the
 * constructor. The QuestionCollection constructor sets mode 0. In that mode each tick stores the
 * remaining time, shows it as mm:ss, and in the last five seconds turns red with a tick sound and
 * a short vibration. When it finishes it stops the music and tick sound, vibrates, flashes the
 * timer, shows the answer feedback and clears the collection's timer. The CountdownTarget
 * constructor sets mode 1, which ignores ticks and only calls onCountdownFinished at the end.
 */
package app.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calderel.ourjaldhaka.QuestionCollection;
import com.calderel.ourjaldhaka.R;
import support.CountdownTarget;

public final class QuizCountdownTimer extends CountDownTimer {
    public final int mode;
    public final Object target;

    public QuizCountdownTimer(long totalTimeMs, CountdownTarget countdownTarget) {
        super(totalTimeMs, 1000L);
        this.mode = 1;
        this.target = countdownTarget;
    }

    private final void skip(long j) {
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                QuestionCollection collection = (QuestionCollection) this.target;
                MediaPlayer music = collection.backgroundMusic;
                if (music != null) {
                    music.stop();
                    collection.backgroundMusic.release();
                    collection.backgroundMusic = null;
                }
                MediaPlayer tick = collection.tickSound;
                if (tick != null) {
                    tick.stop();
                    collection.tickSound.release();
                    collection.tickSound = null;
                }
                Vibrator vibrator = (Vibrator) collection.getSystemService("vibrator");
                if (vibrator != null) {
                    // VibrationEffect exists from API 26 (O); older devices use the duration-only
                    // vibrate call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(500L);
                    }
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(100L);
                // Six 100 ms passes (repeat count 5) fade the timer in and out for about 600 ms.
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(5);
                collection.timerLayout.startAnimation(alphaAnimation);
                collection.timerText.setText("সময় শেষ!");
                collection.timerText.setTextColor(Color.RED);
                // After expiry, timeLimitMillis is reset to 30000 ms, replacing the value stored
                // by the last tick.
                collection.timeLimitMillis = 30000L;
                collection.showAnswerFeedback("X");
                // The collection's reference to this finished timer is dropped only after the
                // feedback has been shown.
                collection.countDownTimer = null;
                return;
            default:
                ((CountdownTarget) this.target).onCountdownFinished();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                QuestionCollection collection = (QuestionCollection) this.target;
                collection.timeLimitMillis = millisUntilFinished;
                // Integer division splits the whole seconds: 125400 ms gives 125 s, that is 2
                // minutes and 5 seconds, shown as 02:05.
                String duration = String.format("%02d:%02d", Long.valueOf((millisUntilFinished / 1000) / 60), Long.valueOf((millisUntilFinished / 1000) % 60));
                collection.timerText.setText(duration);
                collection.timerText.startAnimation(AnimationUtils.loadAnimation(collection, R.anim.timer_tick));
                // The warning path runs once fewer than 6000 ms remain: 5999 ms gives 5 whole
                // seconds, while 6000 ms gives 6.
                if ((millisUntilFinished / 1000) <= 5) {
                    collection.timerText.setTextColor(Color.RED);
                    // Each second the previous tick player is stopped and released before a new
                    // one is created, so only one tick player is held at a time.
                    MediaPlayer tick = collection.tickSound;
                    if (tick != null) {
                        tick.stop();
                        collection.tickSound.release();
                        collection.tickSound = null;
                    }
                    collection.tickSound = MediaPlayer.create(collection, R.raw.last_tick);
                    collection.tickSound.start();
                    // The same API split as in onFinish, here with a 200 ms pulse.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ((Vibrator) collection.getSystemService("vibrator")).vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                        return;
                    } else {
                        ((Vibrator) collection.getSystemService("vibrator")).vibrate(200L);
                        return;
                    }
                } else {
                    collection.timerText.setTextColor(Color.parseColor("#4CAF50"));
                    return;
                }
            default:
                return;
        }
    }

    public QuizCountdownTimer(QuestionCollection collection, long totalTimeMs) {
        super(totalTimeMs, 1000L);
        this.mode = 0;
        this.target = collection;
    }
}
