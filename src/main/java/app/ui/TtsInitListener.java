/*
 * Configures the activity's TextToSpeech engine once it reports initialization, first asking for
 * Bengali (Bangladesh) and falling back to US English when that data is missing or unsupported. It
 * then logs each voice up to the chosen one, picks the first Bengali (Bangladesh) voice whose name
 * suggests a female voice, and sets pitch and rate.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import com.calderel.ourjaldhaka.DetailsActivity;

import java.util.Locale;
import java.util.Set;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final DetailsActivity activity;

    public TtsInitListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public final void onInit(int status) {
        DetailsActivity detailsActivity = this.activity;
        // On any other status the engine keeps its default language, voice, pitch and rate.
        if (status == TextToSpeech.SUCCESS) {
            Locale locale = new Locale("bn", "BD");
            int languageStatus = detailsActivity.textToSpeech.setLanguage(locale);
            if (languageStatus == TextToSpeech.LANG_MISSING_DATA || languageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                detailsActivity.textToSpeech.setLanguage(Locale.US);
            }
            // Prefer a female Bengali voice if the engine offers one
            Set<Voice> availableVoices = detailsActivity.textToSpeech.getVoices();
            for (Voice voice : availableVoices) {
                Log.d("VOICE", voice.getName() + " - " + voice.getLocale());
                String voiceName = voice.getName().toLowerCase();
                // Locale.equals needs both language and country to match, and the check uses the
                // bn-BD locale even after the US fallback, so that fallback never gets a voice
                // chosen here.
                if (voice.getLocale().equals(locale) &&
                        (voiceName.contains("female") || voiceName.contains("woman") || voiceName.contains("frau"))) {
                    detailsActivity.textToSpeech.setVoice(voice);
                    break;
                }
            }
            detailsActivity.textToSpeech.setPitch(1.0f);
            // A pitch of 1.0 is the engine's normal pitch, and a rate of 0.9 speaks at 90 percent
            // of normal speed.
            detailsActivity.textToSpeech.setSpeechRate(0.9f);
        }
    }
}
