/*
 * Robolectric tests of DetailsActivity for one item key. Its rows come from the server when it
 * answers with items, and otherwise from the sub_items table, which a good answer replaces. Rows
 * are seeded and read directly through HomeDatabaseHelper, screens are opened with the extras a
 * home card sends, and each Net.settleUntil wait takes a condition on the views and a 20000 limit.
 */
package com.calderel.ourjaldhaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.HomeDatabaseHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The details screen of a server item: its sub items online and offline, video, speech, dialling, scrolling. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * These are the two names the server returns for "hospital", in list order.
     */
    private static final List<String> HOSPITALS = List.of("উপজেলা স্বাস্থ্য কমপ্লেক্স", "জলঢাকা ক্লিনিক");

    @BeforeClass
    public static void server() throws Exception {
        Net.startServer();
    }

    private static void cache(String key, String name, String phone) {
        // Each call opens the database, inserts one row and closes it, so rows build up across
        // calls within a test; details is always the same fixed text.
        SQLiteDatabase db = new HomeDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("item_key", key);
        row.put("name", name);
        row.put("details", "পুরনো");
        row.put("phone", phone);
        db.insert("sub_items", null, row);
        db.close();
    }

    private static List<String> cached(String key) {
        SQLiteDatabase db = new HomeDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> names = new ArrayList<>();
        // The key is bound as a query argument, and try-with-resources closes the cursor.
        try (Cursor c = db.rawQuery("SELECT name FROM sub_items WHERE item_key=?", new String[]{key})) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    /** The screen as a home card opens it (BmiOrCardClickListener's extras). */
    private static DetailsActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static DetailsActivity open(String key) {
        // The key also serves as the title and marquee text, and the image URL is built from it.
        return open(new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("item_key", key)
                .putExtra("tvTitleText", key).putExtra("marquee_text", key)
                .putExtra("image_url", "https://content.example/apps/images/" + key + ".png"));
    }

    private static View row(DetailsActivity d, int i) {
        // Only child views currently attached to the list are seen, so names reflects the rows
        // that have been laid out.
        return d.listSubItems.getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> names(DetailsActivity d) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < d.listSubItems.getChildCount(); i++) names.add(text(row(d, i), R.id.txt_ListItem));
        return names;
    }

    @Test
    public void serverCardListsItsSubItemsReplacingTheCachedRows() throws Exception {
        // A stale cached row for the same key lets the test see it being replaced.
        cache("hospital", "বন্ধ হাসপাতাল", "01700000009");
        MainActivity main = StartTest.startOnline();
        Net.wifi();
        DetailsActivity d = open(StartTest.openCard(main, "হাসপাতাল"));
        assertEquals("হাসপাতাল", d.tvTitle.getText().toString());
        // This waits for both rows and for row 1's image to become a decoded bitmap.
        Net.settleUntil(() -> names(d).size() == 2
                && ((ImageView) row(d, 1).findViewById(R.id.imc_ListItem)).getDrawable() instanceof BitmapDrawable, 20000);
        assertEquals(HOSPITALS, names(d));
        assertEquals("বাজার রোড", text(row(d, 1), R.id.txt_ListItemDetail));
        assertEquals("01700000002", text(row(d, 1), R.id.txt_ListItemPhone));
        assertTrue(((ImageView) row(d, 1).findViewById(R.id.imc_ListItem)).getDrawable() instanceof BitmapDrawable);
        // The stale row is gone: the table now holds exactly the server's two names.
        assertEquals(HOSPITALS, cached("hospital"));
    }

    @Test
    public void serverErrorFalseStatusOrOfflineShowsTheCachedRows() throws Exception {
        cache("ambulance", "অ্যাম্বুলেন্স", "01711111111");
        DetailsActivity failed = open("ambulance");
        Net.settleUntil(() -> !names(failed).isEmpty(), 20000);
        // For ambulance, the screen falls back to the cached row and shows the offline-data toast.
        assertEquals(List.of("অ্যাম্বুলেন্স"), names(failed));
        assertEquals("ডেটা শেষ? অফলাইন তথ্য প্রদর্শিত হচ্ছে", ShadowToast.getTextOfLatestToast());

        cache("school", "পুরনো স্কুল", "01722222222");
        DetailsActivity none = open("school");
        // The no-items reply shows a toast, still lists the cached row, leaves the cache as it was
        // and hides the loader.
        Net.settleUntil(() -> "No sub-items found".equals(ShadowToast.getTextOfLatestToast()) && !names(none).isEmpty(), 20000);
        assertEquals(List.of("পুরনো স্কুল"), names(none));
        assertEquals(List.of("পুরনো স্কুল"), cached("school"));
        assertEquals(View.GONE, none.animationView.getVisibility());

        cache("police", "পুরনো থানা", "01733333333");
        Net.offline();
        // When offline, the cached row is there right after open, without any wait.
        assertEquals(List.of("পুরনো থানা"), names(open("police")));
    }

    @Test
    public void embedShowsAtFullProgressAndFailuresHideTheLoader() throws Exception {
        DetailsActivity d = open("hospital");
        ShadowWebView web = shadowOf(d.webView);
        Net.settleUntil(() -> web.getLastLoadData() != null, 20000);
        // The loaded page embeds the video by its id in an iframe src.
        assertTrue(web.getLastLoadData().data.contains("src=\"https://www.youtube.com/embed/abc123XYZ\""));
        // The chrome client is driven by hand: at 60 the video stays hidden, and at 100 it shows
        // and the loader hides.
        web.getWebChromeClient().onProgressChanged(d.webView, 60);
        assertEquals(View.GONE, d.webView.getVisibility());
        web.getWebChromeClient().onProgressChanged(d.webView, 100);
        assertEquals(View.VISIBLE, d.webView.getVisibility());
        assertEquals(View.GONE, d.animationView.getVisibility());

        Net.offline();
        for (String key : new String[]{"police", "ambulance"}) {
            // Offline, nothing is loaded, and both the loader and the video view end up gone.
            DetailsActivity other = open(key);
            Net.settleUntil(() -> other.animationView.getVisibility() == View.GONE, 20000);
            assertEquals(View.GONE, other.animationView.getVisibility());
            assertEquals(View.GONE, other.webView.getVisibility());
            assertNull(shadowOf(other.webView).getLastLoadData());
        }
    }

    private static Voice voice(String name) {
        // Builds a bn-BD voice with normal quality and latency, no network requirement and no
        // features; only the name differs between voices.
        return new Voice(name, new Locale("bn", "BD"), Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, new HashSet<>());
    }

    @Test
    public void rowSpeaksItsNameInTheVoiceOfItsPositionAndDials() throws Exception {
        // Bengali must be registered as available and both voices added before the screen builds
        // its TextToSpeech.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("bn", "BD"));
        Voice male = voice("bn-bd-x-male"), female = voice("bn-bd-x-female");
        ShadowTextToSpeech.addVoice(male);
        ShadowTextToSpeech.addVoice(female);
        DetailsActivity d = open("hospital");
        Net.settleUntil(() -> names(d).size() == 2, 20000);
        ShadowTextToSpeech tts = shadowOf(d.textToSpeech);
        // onInit is called by hand with SUCCESS to trigger the language setup.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("bn", "BD"), tts.getCurrentLanguage());

        // A row click speaks that row's name: row 0 in the male voice and row 1 in the female one.
        row(d, 0).performClick();
        assertEquals(HOSPITALS.get(0), tts.getLastSpokenText());
        assertEquals(male, tts.getCurrentVoice());
        row(d, 1).performClick();
        assertEquals(HOSPITALS.get(1), tts.getLastSpokenText());
        assertEquals(female, tts.getCurrentVoice());

        // The call button opens the dialer (ACTION_DIAL) for that row's phone, and tapping row 0's
        // sound animation dials row 0's number as well.
        row(d, 1).findViewById(R.id.btn_ListCall).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01700000002", dial.getDataString());
        row(d, 0).findViewById(R.id.sound_animation).performClick();
        assertEquals("tel:01700000001", shadowOf(d).getNextStartedActivity().getDataString());
    }

    @Test
    public void speechFallsBackToUsEnglishWithoutBengali() {
        Net.offline();
        DetailsActivity d = open("police");
        shadowOf(d.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // No Bengali was registered here, so the language falls back to Locale.US.
        assertEquals(Locale.US, shadowOf(d.textToSpeech).getCurrentLanguage());
    }

    @Test
    public void scrollingDownMoreThanTenPixelsHidesTheVideo() throws Exception {
        // Twelve cached rows make the list long enough to scroll.
        for (int i = 0; i < 12; i++) cache("hospital", "সারি " + i, "0170000000" + i);
        Net.offline();
        DetailsActivity d = open("hospital");
        ShadowWebView web = shadowOf(d.webView);
        Net.settleUntil(() -> web.getLastLoadData() != null, 20000);
        // Progress 100 shows the video first, so the scroll's effect on it can be seen.
        web.getWebChromeClient().onProgressChanged(d.webView, 100);
        Net.settle(50);
        // A scroll of 8 stays within 10 pixels and the video stays; a further 40 hides it.
        d.listSubItems.scrollBy(0, 8);
        assertEquals(8, d.listSubItems.getScrollY());
        assertEquals(View.VISIBLE, d.webView.getVisibility());
        d.listSubItems.scrollBy(0, 40);
        assertEquals(View.GONE, d.webView.getVisibility());
    }
}
