/*
 * When a feedback sound finishes, this releases its MediaPlayer and clears the collection's
 * feedbackSound field, so the collection no longer holds the released player.
 */
package app.ui;

import android.media.MediaPlayer;

import com.calderel.ourjaldhaka.QuestionCollection;

public final class MediaCompletionListener
        implements MediaPlayer.OnCompletionListener {
    public final QuestionCollection collection;

    public MediaCompletionListener(QuestionCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.release();
        collection.feedbackSound = null;
    }
}
