/*
 * Checks app start under Robolectric: MainActivity is launched against Net's server and waited on
 * until the sub_data_saved preference is true and the home grid shows nine card titles. The grid
 * is then expected to list six built-in cards followed by three server items, with home_data_saved
 * also set. startOnline, openCard and cardTitles are not private, so other classes in the package
 * can reuse them.
 */
package com.calderel.ourjaldhaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher activity, its home fragment and the grid the server fills. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * These titles must fill grid positions 0 to 5 in exactly this order.
     */
    private static final String[] BUILT_IN = {"নামাজের সময়সূচী", "আবহাওয়া", "চাকরী খুঁজুন", "কুইজ খেলুন",
            "বয়স গণনা", "বিএমআই-স্বাস্থ্য"};

    @BeforeClass
    public static void server() throws Exception {
        Net.startServer();
    }

    /** Starts the app online and waits for the one-time download and the home grid's nine cards. */
    static MainActivity startOnline() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Mode 0 is MODE_PRIVATE; the wait ends only when both the flag and the nine cards are
        // present, with a 20 s limit.
        Net.settleUntil(() -> activity.getSharedPreferences("ourjaldhaka", 0).getBoolean("sub_data_saved", false)
                && cardTitles(activity).size() == 9, 20000);
        return activity;
    }

    /** Clicks the home card with the given title and returns the intent it sends. */
    static Intent openCard(MainActivity activity, String title) {
        ViewGroup grid = activity.findViewById(R.id.homeGrid);
        // This assumes that grid child i holds title i; an unknown title gives indexOf -1,
        // getChildAt(-1) returns null, and the click then throws NullPointerException.
        grid.getChildAt(cardTitles(activity).indexOf(title)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static List<String> cardTitles(MainActivity activity) {
        ViewGroup grid = activity.findViewById(R.id.homeGrid);
        List<String> titles = new ArrayList<>();
        collect(grid, titles);
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        // The search stops at a title view and otherwise descends depth-first in child order, so
        // the titles come out in grid order.
        if (view.getId() == R.id.txtCardTitle) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void startShowsTheBuiltInCardsThenTheServersItems() throws Exception {
        MainActivity activity = startOnline();
        List<String> titles = cardTitles(activity);
        assertEquals(List.of(BUILT_IN), titles.subList(0, 6));
        assertEquals(List.of("হাসপাতাল", "থানা", "ফায়ার সার্ভিস"), titles.subList(6, titles.size()));
        assertTrue(activity.getSharedPreferences("ourjaldhaka", 0).getBoolean("home_data_saved", false));
    }
}
