/*
 * Builds a screen that takes two names, two birth dates and two images, and routes every tap
 * through LoveCalculatorClickListener objects built with this activity and a per-view code. The
 * date fields get a text mask and also open a calendar dialog, which starts on the date already
 * typed in the field when it parses and otherwise on today. The class also holds helpers for that
 * flow: keyboard hiding, a shared dd-MM-yyyy formatter, and static lookups that turn a name's
 * first character or a day and 1-based month into Bengali trait text. The view references,
 * calendars and selectedName are public fields.
 */
package com.calderel.ourjaldhaka;

import app.ui.DateMaskTextWatcher;
import app.ui.DatePickerHandler;
import app.ui.LoveCalculatorClickListener;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LoveCalculatorActivity extends AppCompatActivity {

    public EditText firstInput, secondInput;
    public ImageView firstImageView, secondImageView;
    public TextView resultText, percentText, firstNameResult, secondNameResult, firstDateResult, secondDateResult;
    public TextInputEditText firstDateInput, secondDateInput;
    public Button calculateButton, shareButton;
    public ProgressBar progressBar;
    public LottieAnimationView animationView;

    /**
     * Both calendars hold the moment this activity object was constructed until other code changes
     * them.
     */
    public Calendar firstDate = Calendar.getInstance();

    public Calendar secondDate = Calendar.getInstance();
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, since findViewById searches it; an id
        // missing from this layout gives null and the listener calls at the end of this method
        // would then throw.
        setContentView(R.layout.activity_love_calculator);

        firstInput = findViewById(R.id.first_input);
        secondInput = findViewById(R.id.second_input);
        firstDateInput = findViewById(R.id.first_dob);
        secondDateInput = findViewById(R.id.second_dob);
        firstImageView = findViewById(R.id.first_image);
        secondImageView = findViewById(R.id.second_image);
        calculateButton = findViewById(R.id.calculate_button);
        // The field named shareButton holds the view with the clear_button id, and it gets action
        // code 5 below.
        shareButton = findViewById(R.id.clear_button);
        resultText = findViewById(R.id.result_text);
        percentText = findViewById(R.id.love_percentage);
        progressBar = findViewById(R.id.progress_bar);

        animationView = findViewById(R.id.anim);
        firstNameResult = findViewById(R.id.first_name_result);
        secondNameResult = findViewById(R.id.second_name_result);
        firstDateResult = findViewById(R.id.first_date_result);
        secondDateResult = findViewById(R.id.second_date_result);
        // ================== TextWatcher ==================
        firstDateInput.addTextChangedListener(new DateMaskTextWatcher(firstDateInput, 0));
        // Both date fields get the same mask watcher with the same second argument; the watcher
        // reacts to each text change, so it also sees text the picker dialog writes into the
        // field.
        secondDateInput.addTextChangedListener(new DateMaskTextWatcher(secondDateInput, 0));
        // ================== DatePicker ==================
        firstDateInput.setOnClickListener(new LoveCalculatorClickListener(this, 0));
        // The second argument picks the action for each view: 0 and 1 are the two date fields, 2
        // and 3 the images, 4 calculate, 5 share. The six codes must stay distinct.
        secondDateInput.setOnClickListener(new LoveCalculatorClickListener(this, 1));
        // ================== Image Picker ==================
        firstImageView.setOnClickListener(new LoveCalculatorClickListener(this, 2));
        secondImageView.setOnClickListener(new LoveCalculatorClickListener(this, 3));
        // ================== Calculate & Share ==================
        calculateButton.setOnClickListener(new LoveCalculatorClickListener(this, 4));
        shareButton.setOnClickListener(new LoveCalculatorClickListener(this, 5));
    }

    /**
     * Any view attached to the window can be passed, because only its window token is used; if the
     * input service is unavailable the call does nothing.
     */
    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * One formatter instance is shared by every call to showDatePicker. The pattern has only
     * numeric fields, so a date typed as 05-03-2001 parses to 5 March 2001.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    /**
     * Opens a date dialog for one input field. It seeds the dialog from the field's text when that
     * text parses and from the current time otherwise, and it hands the result to a
     * DatePickerHandler bound to the same field.
     */
    public final void showDatePicker(EditText targetInput) {

        Calendar calendar = Calendar.getInstance();

        String existingText = targetInput.getText().toString();

        // An empty field skips parsing and keeps today's date. Text that fails to parse lands in
        // the empty catch below, so the dialog still opens on today instead of failing.
        if (!existingText.isEmpty()) {
            try {
                // SimpleDateFormat is lenient by default, so an impossible day rolls over:
                // 31-02-2001 becomes 3 March 2001, and the dialog opens on that date.
                Date date = dateFormat.parse(existingText);
                if (date != null) {
                    calendar.setTime(date);
                }
            } catch (ParseException ignored) {
            }
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, and DatePickerDialog takes a 0-based month too, so the value
        // goes in unchanged: March is read as 2 and shown as March.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The handler receives targetInput, so one method serves both date fields; which field
        // gets the picked date depends only on the argument passed in.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerHandler(this, targetInput, 1),
                year,
                month,
                day
        );

        // আজকের তারিখ পর্যন্ত allow
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // show() returns at once. The picked date arrives later through the DatePickerHandler, not
        // as a return value.
        datePickerDialog.show();
    }


    /**
     * Starts as an empty string rather than null, so reading it before any assignment does not
     * throw.
     */
    public String selectedName = "";

    // Traits for a name's first letter; Bengali letters are matched as they are, other letters case-insensitively
    public static String getInitialTraits(char initial) {
        // Characters from U+0980 to U+09FF always return from the inner switch and never reach the
        // Latin switch. Four code points have their own text, and every other code point in this
        // range gets the inner default.
        if (initial >= '\u0980' && initial <= '\u09ff') {
            switch (initial) {
                case '\u0995':
                    return "\ud83d\udd39 \u09a8\u09c7\u09a4\u09c3\u09a4\u09cd\u09ac\u0997\u09c1\u09a3\u09c7 \u0997\u09c1\u09a3\u09be\u09a8\u09cd\u09ac\u09bf\u09a4\n\ud83d\udd39 \u0986\u09a4\u09cd\u09ae\u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8\u09c0\n\ud83d\udd39 \u0989\u09a6\u09cd\u09a6\u09c0\u09aa\u09a8\u09be\u09ae\u09df \u099a\u09bf\u09a8\u09cd\u09a4\u09be\u09a7\u09be\u09b0\u09be";
                case '\u09ac':
                    return "\ud83d\udd39 \u09ac\u09a8\u09cd\u09a7\u09c1\u09ac\u09ce\u09b8\u09b2\n\ud83d\udd39 \u09b8\u0982\u09ac\u09c7\u09a6\u09a8\u09b6\u09c0\u09b2\n\ud83d\udd39 \u09b9\u09be\u09b8\u09bf\u0996\u09c1\u09b6\u09bf \u09b8\u09cd\u09ac\u09ad\u09be\u09ac\u09c7\u09b0";
                case '\u09ae':
                    return "\ud83d\udd39 \u09a7\u09c8\u09b0\u09cd\u09af\u09b6\u09c0\u09b2\n\ud83d\udd39 \u09a6\u09c2\u09b0\u09a6\u09b0\u09cd\u09b6\u09c0\n\ud83d\udd39 \u09aa\u09b0\u09bf\u09ac\u09be\u09b0\u09c7\u09b0 \u09aa\u09cd\u09b0\u09a4\u09bf \u09af\u09a4\u09cd\u09a8\u09ac\u09be\u09a8";
                case '\u09b0':
                    return "\ud83d\udd39 \u09b6\u09bf\u09b2\u09cd\u09aa\u09aa\u09cd\u09b0\u09bf\u09df\n\ud83d\udd39 \u0995\u09cb\u09ae\u09b2 \u09b9\u09c3\u09a6\u09df\u09c7\u09b0\n\ud83d\udd39 \u0986\u09ac\u09c7\u0997\u09aa\u09cd\u09b0\u09ac\u09a3";
                default:
                    return "\ud83d\udd39 \u09ad\u09bf\u09a8\u09cd\u09a8\u09a7\u09b0\u09cd\u09ae\u09c0\n\ud83d\udd39 \u0986\u0995\u09b0\u09cd\u09b7\u09a3\u09c0\u09df\n\ud83d\udd39 \u09b8\u09c3\u099c\u09a8\u09b6\u09c0\u09b2";
            }
        }
        // Upper-casing lets 'r' and 'R' pick the same case. A digit, a symbol, or a letter other
        // than A, L, R or S falls to the default.
        switch (Character.toUpperCase(initial)) {
            case 'A':
                return "\ud83d\udd39 \u0986\u09a4\u09cd\u09ae\u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8\u09c0\n\ud83d\udd39 \u0989\u09a6\u09cd\u09af\u09ae\u09c0\n\ud83d\udd39 \u09a8\u09c7\u09a4\u09c3\u09a4\u09cd\u09ac\u0997\u09c1\u09a3\u09c7 \u0997\u09c1\u09a3\u09be\u09a8\u09cd\u09ac\u09bf\u09a4";
            case 'L':
                return "\ud83d\udd39 \u09aa\u09cd\u09b0\u09c7\u09ae\u09ae\u09df\n\ud83d\udd39 \u09b6\u09bf\u09b2\u09cd\u09aa\u09c0\u09aa\u09cd\u09b0\u09ac\u09a3\n\ud83d\udd39 \u0995\u09b2\u09cd\u09aa\u09a8\u09be\u09aa\u09cd\u09b0\u09ac\u09a3";
            case 'R':
                return "\ud83d\udd39 \u09b6\u09cd\u09b0\u09a6\u09cd\u09a7\u09be\u09b6\u09c0\u09b2\n\ud83d\udd39 \u09ac\u09bf\u09b6\u09cd\u09ac\u09b8\u09cd\u09a4\n\ud83d\udd39 \u0986\u09a4\u09cd\u09ae\u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8\u09c0";
            case 'S':
                return "\ud83d\udd39 \u09a8\u09bf\u09df\u09ae\u09be\u09a8\u09c1\u09ac\u09b0\u09cd\u09a4\u09c0\n\ud83d\udd39 \u09a8\u09bf\u09b0\u09cd\u09ad\u09b0\u09af\u09cb\u0997\u09cd\u09af\n\ud83d\udd39 \u09b6\u09be\u09a8\u09cd\u09a4\u09aa\u09cd\u09b0\u09ac\u09a3";
            default:
                return "\ud83d\udd39 \u09ac\u09bf\u09b6\u09c7\u09b7 \u0993 \u0986\u09b2\u09be\u09a6\u09be\n\ud83d\udd39 \u09aa\u09cd\u09b0\u09be\u09a3\u09ac\u09a8\u09cd\u09a4\n\ud83d\udd39 \u0995\u09cc\u09a4\u09c2\u09b9\u09b2\u09c0";
        }
    }

    // Zodiac sign (Bengali name) for a day of month and a 1-based month
    public static String getZodiacSign(int day, int month) {
        // && binds tighter than ||, so each test reads as (month X and day in the late part) or
        // (month X+1 and day in the early part). For example, day 19 with month 2 passes the
        // second test. The month must be 1-based: passing Calendar.MONTH directly turns 25 March
        // into (25, 2), which matches the second test instead of the third.
        if (month == 1 && day >= 20 || month == 2 && day <= 18) {
            return "\u0995\u09c1\u09ae\u09cd\u09ad";
        }
        if (month == 2 && day >= 19 || month == 3 && day <= 20) {
            return "\u09ae\u09c0\u09a8";
        }
        if (month == 3 && day >= 21 || month == 4 && day <= 19) {
            return "\u09ae\u09c7\u09b7";
        }
        if (month == 4 && day >= 20 || month == 5 && day <= 20) {
            return "\u09ac\u09c3\u09b7";
        }
        if (month == 5 && day >= 21 || month == 6 && day <= 20) {
            return "\u09ae\u09bf\u09a5\u09c1\u09a8";
        }
        if (month == 6 && day >= 21 || month == 7 && day <= 22) {
            return "\u0995\u09b0\u09cd\u0995\u099f";
        }
        if (month == 7 && day >= 23 || month == 8 && day <= 22) {
            return "\u09b8\u09bf\u0982\u09b9";
        }
        if (month == 8 && day >= 23 || month == 9 && day <= 22) {
            return "\u0995\u09a8\u09cd\u09af\u09be";
        }
        if (month == 9 && day >= 23 || month == 10 && day <= 22) {
            return "\u09a4\u09c1\u09b2\u09be";
        }
        if (month == 10 && day >= 23 || month == 11 && day <= 21) {
            return "\u09ac\u09c3\u09b6\u09cd\u099a\u09bf\u0995";
        }
        if (month == 11 && day >= 22 || month == 12 && day <= 21) {
            return "\u09a7\u09a8\u09c1";
        }
        // This return is reached when no test above matches. That covers 22–31 December and 1–19
        // January, and also any month outside 1–12, such as 0 or 13, because day is never checked
        // against a range.
        return "\u09ae\u0995\u09b0";
    }

    // Traits for a zodiac sign returned by getZodiacSign
    public static String getZodiacTraits(String sign) {
        // The case labels use the same escaped strings that getZodiacSign returns, and a String
        // switch compares with equals, so each of its results selects its own case. A null sign
        // throws NullPointerException here.
        switch (sign) {
            case "\u0995\u09a8\u09cd\u09af\u09be":
                return "\ud83d\udd39 \u09ac\u09bf\u09b6\u09cd\u09b2\u09c7\u09b7\u09a3\u09be\u09a4\u09cd\u09ae\u0995\n\ud83d\udd39 \u09a8\u09bf\u0996\u09c1\u0981\u09a4\u09ac\u09be\u09a6\u09c0\n\ud83d\udd39 \u099a\u09bf\u09a8\u09cd\u09a4\u09be\u09b6\u09c0\u09b2";
            case "\u0995\u09b0\u09cd\u0995\u099f":
                return "\ud83d\udd39 \u09b8\u0982\u09ac\u09c7\u09a6\u09a8\u09b6\u09c0\u09b2\n\ud83d\udd39 \u09b8\u09cd\u09a8\u09c7\u09b9\u09ae\u09df\n\ud83d\udd39 \u09b8\u09c1\u09b0\u0995\u09cd\u09b7\u09be\u09ae\u09c2\u09b2\u0995";
            case "\u0995\u09c1\u09ae\u09cd\u09ad":
                return "\ud83d\udd39 \u0989\u09a6\u09cd\u09ad\u09be\u09ac\u09a8\u09c0\n\ud83d\udd39 \u09ae\u09be\u09a8\u09ac\u09bf\u0995\n\ud83d\udd39 \u09b8\u09cd\u09ac\u09be\u09a7\u09c0\u09a8\u099a\u09c7\u09a4\u09be";
            case "\u09ae\u09bf\u09a5\u09c1\u09a8":
                return "\ud83d\udd39 \u09ac\u09c1\u09a6\u09cd\u09a7\u09bf\u09ae\u09be\u09a8\n\ud83d\udd39 \u099c\u099f\u09bf\u09b2\n\ud83d\udd39 \u09a8\u09ae\u09a8\u09c0\u09df";
            case "\u09ac\u09c3\u09b6\u09cd\u099a\u09bf\u0995":
                return "\ud83d\udd39 \u09aa\u09cd\u09b0\u09ac\u09b2\n\ud83d\udd39 \u0986\u09ac\u09c7\u0997\u09aa\u09c2\u09b0\u09cd\u09a3\n\ud83d\udd39 \u09b0\u09b9\u09b8\u09cd\u09af\u09ae\u09df";
            case "\u09a7\u09a8\u09c1":
                return "\ud83d\udd39 \u09ae\u09c1\u0995\u09cd\u09a4\u09ae\u09a8\u09be\n\ud83d\udd39 \u0989\u09a6\u09cd\u09af\u09ae\u09c0\n\ud83d\udd39 \u09b8\u09b0\u09b2";
            case "\u09ac\u09c3\u09b7":
                return "\ud83d\udd39 \u09b8\u09cd\u09a5\u09bf\u09b0\n\ud83d\udd39 \u09a7\u09c8\u09b0\u09cd\u09af\u09b6\u09c0\u09b2\n\ud83d\udd39 \u09ac\u09bf\u09b6\u09cd\u09ac\u09b8\u09cd\u09a4";
            case "\u09ae\u0995\u09b0":
                return "\ud83d\udd39 \u09a6\u09be\u09df\u09bf\u09a4\u09cd\u09ac\u09b6\u09c0\u09b2\n\ud83d\udd39 \u09aa\u09b0\u09bf\u09b6\u09cd\u09b0\u09ae\u09c0\n\ud83d\udd39 \u09a6\u09c3\u09dd";
            case "\u09ae\u09c0\u09a8":
                return "\ud83d\udd39 \u09b8\u09c3\u099c\u09a8\u09b6\u09c0\u09b2\n\ud83d\udd39 \u09b8\u09b9\u09be\u09a8\u09c1\u09ad\u09c2\u09a4\u09bf\u09b6\u09c0\u09b2\n\ud83d\udd39 \u09b8\u09cd\u09ac\u09aa\u09cd\u09a8\u09ae\u09df";
            case "\u09ae\u09c7\u09b7":
                return "\ud83d\udd39 \u0989\u09ce\u09b8\u09be\u09b9\u09c0\n\ud83d\udd39 \u09b8\u09be\u09b9\u09b8\u09c0\n\ud83d\udd39 \u09a8\u09c7\u09a4\u09c3\u09a4\u09cd\u09ac\u09b6\u09c0\u09b2";
            case "\u09a4\u09c1\u09b2\u09be":
                return "\ud83d\udd39 \u09a8\u09cd\u09af\u09be\u09df\u09aa\u09b0\u09be\u09df\u09a3\n\ud83d\udd39 \u09b8\u0999\u09cd\u0997\u09ae\u09c1\u0996\u09c0\n\ud83d\udd39 \u09b8\u09be\u09ae\u099e\u09cd\u099c\u09b8\u09cd\u09af\u09aa\u09c2\u09b0\u09cd\u09a3";
            case "\u09b8\u09bf\u0982\u09b9":
                return "\ud83d\udd39 \u0986\u09a4\u09cd\u09ae\u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8\u09c0\n\ud83d\udd39 \u0997\u09b0\u09cd\u09ac\u09bf\u09a4\n\ud83d\udd39 \u0989\u09a6\u09be\u09b0";
            default:
                // Any string that matches none of the labels exactly, for example one with extra
                // spaces, gets this single-line text instead of three traits.
                return "\ud83d\udd39 \u09ac\u09bf\u09b6\u09c7\u09b7 \u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af \u09a8\u09c7\u0987";
        }
    }
}
