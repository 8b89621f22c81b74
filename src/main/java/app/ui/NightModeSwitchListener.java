/*
 * Saves the night-mode switch state to the shared preferences, relabels the switch, sets the
 * app-wide default night mode and recreates MainActivity so the chosen mode applies to its views.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.calderel.ourjaldhaka.MainActivity;

import prefs.PrefsHolder;

public final class NightModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final PrefsHolder prefsHolder;
    public final SwitchCompat nightModeSwitch;

    public NightModeSwitchListener(MainActivity activity, PrefsHolder prefsHolder, SwitchCompat nightModeSwitch) {
        this.activity = activity;
        this.prefsHolder = prefsHolder;
        this.nightModeSwitch = nightModeSwitch;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MainActivity mainActivity = this.activity;
        SharedPreferences.Editor edit = ((SharedPreferences) this.prefsHolder.prefs).edit();
        edit.putBoolean("night_mode", isChecked);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the recreated activity reads the new value.
        edit.apply();
        this.nightModeSwitch.setText(isChecked ? "নাইট মোড বন্ধ করুন" : "নাইট মোড চালু করুন");
        // MODE_NIGHT_YES and MODE_NIGHT_NO force a mode rather than following the system setting.
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        mainActivity.recreate();
    }
}
