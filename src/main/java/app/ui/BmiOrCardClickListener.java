/*
 * Handles two kinds of click in one class, chosen by kind. Kind 0 reads the three BMI EditTexts
 * and either shows a toast and returns, or dismisses the input dialog and opens a result dialog
 * whose button gets a BmiResultClickListener holding the BMI. Every other kind treats target as a
 * HomeItemAdapter and picks the next screen from the item key. Fixed keys open their own activity,
 * three keys open DataDisplayActivity with title and url extras, and any other key opens
 * DetailsActivity. The fields are set once and cast only when clicked, so a wrong type surfaces as
 * a ClassCastException at click time.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calderel.ourjaldhaka.AgeMainActivity;
import com.calderel.ourjaldhaka.BMIMainActivity;
import com.calderel.ourjaldhaka.DetailsActivity;
import com.calderel.ourjaldhaka.QuizActivity;
import com.calderel.ourjaldhaka.DataDisplayActivity;

/**
 * One listener with two roles, chosen by the last constructor argument. With 0, it computes BMI
 * from three EditTexts. With any other value, it opens the screen for a home card. The Object
 * fields are cast differently for each role.
 */
public final class BmiOrCardClickListener implements View.OnClickListener {
    /**
     * 0 selects the BMI role; every other value, negatives included, selects the card role.
     */
    public final int kind;
    /**
     * Typed Object so one class can serve both roles; the casts in onClick decide what each one
     * must hold.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * For role 0, target is BMIMainActivity, and first, second and third are the feet, inch
     * and weight EditTexts. fourth is the input AlertDialog. Otherwise, target is
     * HomeItemAdapter, and first, second, third and fourth are the item key, title, image
     * URL and marquee text.
     */
    public BmiOrCardClickListener(Object target, Object first, Object second, Object third, Object fourth, int i) {
        // Nothing is checked here; a null or wrongly typed argument fails only when the view is
        // clicked.
        this.kind = i;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.kind) {
            case 0:
                // Held as a Dialog because only dismiss is used on it.
                Dialog dialog = (AlertDialog) this.fourth;
                BMIMainActivity bmiActivity = (BMIMainActivity) this.target;
                // trim makes a field of spaces count as empty and lets " 5 " parse.
                String feetText = ((EditText) this.first).getText().toString().trim();
                String inchText = ((EditText) this.second).getText().toString().trim();
                String weightText = ((EditText) this.third).getText().toString().trim();
                // Any empty field stops here and leaves the input dialog open.
                if (feetText.isEmpty() || inchText.isEmpty() || weightText.isEmpty()) {
                    Toast.makeText(bmiActivity, "\u09b8\u09ac\u0997\u09c1\u09b2\u09cb \u0998\u09b0 \u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09c1\u09a8!", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Non-numeric input throws and is caught below. For example, 5 ft 7 in is 67
                    // in, or 1.7018 m, and 65 kg gives a BMI of about 22.4.
                    int totalInches = (Integer.parseInt(feetText) * 12) + Integer.parseInt(inchText);
                    // Weight accepts decimals such as 65.5, while feet and inches must be whole;
                    // "5.5" feet throws NumberFormatException and reaches the catch.
                    float weight = Float.parseFloat(weightText);
                    // Inches above 11 are simply added, so 5 ft 14 in is 74 in, or 1.8796 m.
                    float heightMeters = totalInches * 0.0254f;
                    // A height of 0 does not throw in float arithmetic. It yields Infinity, or NaN
                    // when weight is also 0, and both reach the last advice text.
                    float bmi = weight / (heightMeters * heightMeters);
                    // The bands split at 18.5, 25 and 30, and each bound belongs to the higher
                    // band. For example, exactly 25.0 gets the third text.
                    String advice = bmi < 18.5f ? "\u0986\u09aa\u09a8\u09be\u09b0 \u0993\u099c\u09a8 \u09b8\u09cd\u09ac\u09be\u09ad\u09be\u09ac\u09bf\u0995\u09c7\u09b0 \u09a5\u09c7\u0995\u09c7 \u0995\u09ae\u0964\n\n\u09aa\u09b0\u09cd\u09af\u09be\u09aa\u09cd\u09a4 \u09aa\u09c1\u09b7\u09cd\u099f\u09bf\u0995\u09b0 \u0996\u09be\u09ac\u09be\u09b0 \u0993 \u09aa\u09b0\u09be\u09ae\u09b0\u09cd\u09b6 \u09a8\u09bf\u09a8\u0964" : bmi < 25.0f ? "\u0985\u09ad\u09bf\u09a8\u09a8\u09cd\u09a6\u09a8! \u0986\u09aa\u09a8\u09be\u09b0 \u0993\u099c\u09a8 \u09b8\u09cd\u09ac\u09be\u09ad\u09be\u09ac\u09bf\u0995 \u09b0\u09df\u09c7\u099b\u09c7\u0964\n\n\u098f\u0987 \u0985\u09ac\u09b8\u09cd\u09a5\u09be \u09ac\u099c\u09be\u09df \u09b0\u09be\u0996\u09c1\u09a8\u0964" : bmi < 30.0f ? "\u0986\u09aa\u09a8\u09be\u09b0 \u0993\u099c\u09a8 \u09b8\u09cd\u09ac\u09be\u09ad\u09be\u09ac\u09bf\u0995\u09c7\u09b0 \u099a\u09c7\u09df\u09c7 \u09ac\u09c7\u09b6\u09bf\u0964\n\n\u09b8\u09cd\u09ac\u09be\u09b8\u09cd\u09a5\u09cd\u09af\u0995\u09b0 \u09a1\u09be\u09df\u09c7\u099f \u098f\u09ac\u0982 \u09ac\u09cd\u09af\u09be\u09df\u09be\u09ae \u0995\u09b0\u09c1\u09a8\u0964" : "\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09cd\u09a5\u09c2\u09b2\u09a4\u09be\u09b0 \u099d\u09c1\u0981\u0995\u09bf \u09b0\u09df\u09c7\u099b\u09c7\u0964\n\n\u09a1\u09be\u0995\u09cd\u09a4\u09be\u09b0\u09c7\u09b0 \u09aa\u09b0\u09be\u09ae\u09b0\u09cd\u09b6 \u09a8\u09bf\u09df\u09c7 \u09b2\u09be\u0987\u09ab\u09b8\u09cd\u099f\u09be\u0987\u09b2 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u0995\u09b0\u09c1\u09a8\u0964";
                    // The input dialog closes only after every value parsed.
                    dialog.dismiss();
                    // The title rounds to one decimal, but the button passes the unrounded value
                    // on.
                    new AlertDialog.Builder(bmiActivity).setTitle(String.format("\u0986\u09aa\u09a8\u09be\u09b0 BMI: %.1f", new Object[]{Float.valueOf(bmi)})).setMessage(advice).setPositiveButton("\u09ac\u09c1\u099d\u09c7\u099b\u09bf", new BmiResultClickListener(bmiActivity, bmi)).show();
                    // Both this return and the one in the catch keep case 0 from falling into the
                    // card branch, which would cast the BMIMainActivity to HomeItemAdapter.
                    return;
                } catch (Exception e) {
                    // Any parse failure lands here; the input dialog stays open, so the user can
                    // correct the values.
                    e.printStackTrace();
                    Toast.makeText(bmiActivity, "\u09b8\u09a0\u09bf\u0995 \u09ae\u09be\u09a8 \u09a6\u09bf\u09a8!", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // A target that is not a HomeItemAdapter fails here with a ClassCastException.
                HomeItemAdapter homeItemAdapter = (HomeItemAdapter) this.target;
                // A null adapter throws NullPointerException here, before any intent is built.
                homeItemAdapter.getClass();
                String itemKey = (String) this.first;
                // A null key fails here with a NullPointerException before the switch.
                itemKey.getClass();
                // The adapter's activity is the context of every intent and the one that starts
                // it.
                Activity activity = homeItemAdapter.activity;
                // Keys are compared exactly, case included, so "BMI" goes to the default branch.
                switch (itemKey) {
                    case "agecalculator":
                        // These three keys carry no extras and break to the shared startActivity.
                        intent = new Intent(activity, AgeMainActivity.class);
                        break;
                    case "bmi":
                        intent = new Intent(activity, BMIMainActivity.class);
                        break;
                    case "jobsearch":
                        Intent jobsIntent = new Intent(activity, DataDisplayActivity.class);
                        jobsIntent.putExtra("title", "\u099a\u09be\u0995\u09b0\u09c0 \u0996\u09c1\u0981\u099c\u09c1\u09a8 \u098f\u0996\u09be\u09a8\u09c7");
                        jobsIntent.putExtra("url", "https://bdjobs.com/");
                        // Web cases start their own intent and return. Only plain activity targets
                        // reach the shared startActivity after the switch.
                        activity.startActivity(jobsIntent);
                        return;
                    case "namaz":
                        Intent namazIntent = new Intent(activity, DataDisplayActivity.class);
                        namazIntent.putExtra("title", "\u09a8\u09be\u09ae\u09be\u099c\u09c7\u09b0 \u09b8\u09ae\u09df\u09b8\u09c2\u099a\u09bf-");
                        namazIntent.putExtra("url", "https://salat.example/upozila/jaldhaka/");
                        activity.startActivity(namazIntent);
                        return;
                    case "quiz":
                        intent = new Intent(activity, QuizActivity.class);
                        break;
                    case "weather":
                        Intent weatherIntent = new Intent(activity, DataDisplayActivity.class);
                        weatherIntent.putExtra("title", "\u0986\u09ac\u09b9\u09be\u0993\u09df\u09be");
                        weatherIntent.putExtra("url", "https://weather.com/bn-IN/weather/today/l/1e7e02acd42e6f11ec7d4cd770ea730cbe8f658e6117e6bb9ce336d9b528a8a2");
                        activity.startActivity(weatherIntent);
                        return;
                    // Any key not listed opens DetailsActivity with all the card's data.
                    default:
                        // The card fields are cast to String; a null one is put as a null extra.
                        Intent detailsIntent = new Intent(activity, DetailsActivity.class);
                        detailsIntent.putExtra("tvTitleText", (String) this.second);
                        detailsIntent.putExtra("item_key", itemKey);
                        detailsIntent.putExtra("image_url", (String) this.third);
                        detailsIntent.putExtra("marquee_text", (String) this.fourth);
                        activity.startActivity(detailsIntent);
                        return;
                }
                // Only the break cases reach here, and each of them has set intent.
                activity.startActivity(intent);
                return;
        }
    }
}
