/*
 * Reads a row's name aloud through the details screen's text-to-speech engine. It picks a Bengali
 * (Bangladesh) voice based on whether the row's position is even or odd. Any speech in progress is
 * stopped before the voice, pitch and rate are changed.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;

import com.calderel.ourjaldhaka.DetailsActivity;

import java.util.HashMap;
import java.util.Locale;

public final class SpeakClickListener implements View.OnClickListener {

    public final MixedListAdapter adapter;

    public final HashMap item;

    // Even positions are read with a male voice, odd ones with a female voice
    public final int position;

    public SpeakClickListener(MixedListAdapter adapter, HashMap item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MixedListAdapter adapter = this.adapter;
        adapter.getClass();
        String name = (String) this.item.get("txtName");
        DetailsActivity activity = (DetailsActivity) adapter.hostActivity;
        // Without a host activity or an engine, the tap does nothing.
        if (activity == null) {
            return;
        }
        if (this.position % 2 == 0) {
            TextToSpeech textToSpeech = activity.textToSpeech;
            if (textToSpeech == null) {
                return;
            }
            textToSpeech.stop();
            // Picks the first bn-BD voice whose lowercase name contains none of "female", "woman"
            // and "frau". If no voice qualifies, setVoice is never called and the engine keeps
            // whatever voice it had last, which may be the female one.
            for (Voice voice : activity.textToSpeech.getVoices()) {
                String name2 = voice.getName().toLowerCase();
                if (voice.getLocale().equals(new Locale("bn", "BD"))) {
                    if (name2.contains("female") || name2.contains("woman") || name2.contains("frau")) {
                        continue;
                    } else {
                        activity.textToSpeech.setVoice(voice);
                        break;
                    }
                }
            }
            // Pitch 0.95 here against 1.1 in the other branch gives the two readings different
            // tones, even when both end up with the same voice.
            activity.textToSpeech.setPitch(0.95f);
            activity.textToSpeech.setSpeechRate(0.95f);
            // QUEUE_FLUSH replaces anything queued.
            activity.textToSpeech.speak(name, TextToSpeech.QUEUE_FLUSH, null, "maleVoice");
        } else {
            TextToSpeech textToSpeech2 = activity.textToSpeech;
            if (textToSpeech2 == null) {
                return;
            }
            textToSpeech2.stop();
            for (Voice voice : activity.textToSpeech.getVoices()) {
                String name3 = voice.getName().toLowerCase();
                // Mirrors the male search: the first bn-BD voice whose name contains one of the
                // three markers wins.
                if (voice.getLocale().equals(new Locale("bn", "BD"))
                        && (name3.contains("female") || name3.contains("woman") || name3.contains("frau"))) {
                    activity.textToSpeech.setVoice(voice);
                    break;
                }
            }
            activity.textToSpeech.setPitch(1.1f);
            activity.textToSpeech.setSpeechRate(0.95f);
            activity.textToSpeech.speak(name, TextToSpeech.QUEUE_FLUSH, null, "femaleVoice");
        }
    }
}
