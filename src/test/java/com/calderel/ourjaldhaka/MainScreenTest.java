/*
 * Exercises the main activity end to end against the local server, which is started once per
 * class. It covers night mode from saved preferences and from the drawer switch, and the one-time
 * download of sub items into the database along with its retry after failure. It also covers the
 * exit dialog, the bottom tabs, the drawer row, the contact intents, cached home content when
 * offline, and where each home card leads. Helpers read state straight from SharedPreferences and
 * from the SQLite tables through HomeDatabaseHelper. Net.settleUntil waits for network replies to
 * reach the main looper before anything is asserted.
 */
package com.calderel.ourjaldhaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import androidx.fragment.app.BackStackRecord;

import app.ui.HomeDatabaseHelper;
import app.ui.HomeFragment;
import app.ui.HomeResponseListener;

import com.denzcoskun.imageslider.ImageSlider;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: night mode, the one-time download, back, the drawer and the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void server() throws Exception {
        // One server serves every test in the class.
        Net.startServer();
    }

    /**
     * Expected window background and first card-title colour for each mode, as ARGB values.
     */
    private static final int NIGHT_BACKGROUND = 0xFF303030, NIGHT_TEXT = 0xB3FFFFFF;
    private static final int DAY_BACKGROUND = 0xFFFAFAFA, DAY_TEXT = 0x8A000000;

    @Before
    public void newProcess() {
        // The default night mode is static for the whole process. Resetting it before each test
        // stops a mode set by an earlier test from passing as one applied at start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static MainActivity start() {
        // setup() runs through resume, so the home content's requests have begun before the test
        // goes on.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Reads the applied configuration rather than the preference, so it reports the mode the
     * activity really runs in.
     */
    static boolean night(MainActivity a) {
        return (a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** What the user sees: the theme's window background and the first card title's colour. */
    static void assertLook(MainActivity a, int background, int text) throws InterruptedException {
        // With resolveRefs true, data holds the colour when the window background is a plain
        // colour, which this check relies on. Colours are compared as hex strings so a mismatch
        // reads as ARGB.
        TypedValue value = new TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        assertEquals(Integer.toHexString(background), Integer.toHexString(value.data));
        // Card titles come from loaded content, so the check waits up to 20 s for the first one to
        // exist before reading its colour.
        Net.settleUntil(() -> a.findViewById(R.id.txtCardTitle) != null, 20000);
        TextView title = a.findViewById(R.id.txtCardTitle);
        assertEquals(Integer.toHexString(text), Integer.toHexString(title.getCurrentTextColor()));
    }

    /**
     * Counts rows through the app's own helper, so the database has the schema the app creates.
     * Try-with-resources closes the cursor and the database even if the query throws.
     */
    static int rows(String table) {
        try (SQLiteDatabase db = new HomeDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
                Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            // COUNT(*) always yields exactly one row, so moving to the first row finds it.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    static boolean subSaved() {
        // This flag marks that the sub items are stored; it reads as false when the file or the
        // key is absent.
        return prefs("ourjaldhaka").getBoolean("sub_data_saved", false);
    }

    /** Clicks the item of the bottom navigation and returns the view the container shows. */
    static View tab(MainActivity a, int index) {
        // The menu view's children are the tab buttons in order. The tests below use 0 for home, 1
        // for contact, 2 for about and 3 for help.
        a.bottomNavigation.menuView.getChildAt(index).performClick();
        // The container's first child is the root view of the fragment that the tab shows.
        return ((ViewGroup) a.findViewById(R.id.fragment_container)).getChildAt(0);
    }

    /**
     * Walks down through first children until it reaches a TextView. It returns null on reaching
     * an empty group or a view that is neither, because getChildAt(0) is null there.
     */
    static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        return v instanceof ViewGroup ? firstText(((ViewGroup) v).getChildAt(0)) : null;
    }

    static int slides(MainActivity a) {
        // The tests compare this child count with the two rows in the sliders table.
        return ((ImageSlider) a.findViewById(R.id.imageSlider_1)).T.getChildCount();
    }

    @Test
    public void startAppliesSavedNightModeWithDrawerSwitchNavigationAndHome() throws Exception {
        // commit() writes synchronously, so the preference is in place before the activity reads
        // it during creation.
        prefs("theme_pref").edit().putBoolean("night_mode", true).commit();
        MainActivity a = start();
        assertTrue(night(a));
        assertLook(a, NIGHT_BACKGROUND, NIGHT_TEXT);
        SwitchCompat toggle = a.navigationView.findViewById(R.id.nightModeSwitch);
        assertTrue(toggle.isChecked());
        assertEquals("নাইট মোড বন্ধ করুন", toggle.getText().toString());
        // Four bottom items, and the home grid inside the container, show that navigation and home
        // were set up during start.
        assertEquals(4, a.bottomNavigation.menuView.getChildCount());
        assertNotNull(a.findViewById(R.id.fragment_container).findViewById(R.id.homeGrid));
        assertNotNull(a.toolbar.getNavigationIcon());
    }

    @Test
    public void nightSwitchSavesRelabelsAndRecreatesInTheOtherMode() throws Exception {
        // The controller is kept because recreation replaces the activity; get() afterwards
        // returns the new instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity day = controller.get();
        assertFalse(night(day));
        assertLook(day, DAY_BACKGROUND, DAY_TEXT);
        SwitchCompat toggle = day.navigationView.findViewById(R.id.nightModeSwitch);
        // The click saves the preference, changes the label and recreates the activity; idling
        // runs the recreation posted to the main looper.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("নাইট মোড বন্ধ করুন", toggle.getText().toString());
        assertTrue(prefs("theme_pref").getBoolean("night_mode", false));
        MainActivity recreated = controller.get();
        // The old instance is destroyed, and the new one runs in the night configuration with the
        // night colours.
        assertTrue(day.isDestroyed());
        assertTrue(night(recreated));
        assertLook(recreated, NIGHT_BACKGROUND, NIGHT_TEXT);
        SwitchCompat again = recreated.navigationView.findViewById(R.id.nightModeSwitch);
        assertTrue(again.isChecked());
        // Switching back saves false, restores the other label and leaves the newest instance in
        // day mode.
        again.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs("theme_pref").getBoolean("night_mode", true));
        assertEquals("নাইট মোড চালু করুন", again.getText().toString());
        assertFalse(night(controller.get()));
    }

    @Test
    public void subItemsAreDownloadedIntoTheDatabase() throws Exception {
        MainActivity a = start();
        // The download runs after start, so the test waits for its flag before expecting four rows
        // in sub_items.
        Net.settleUntil(MainScreenTest::subSaved, 20000);
        assertTrue(subSaved());
        assertEquals(4, rows("sub_items"));
        assertNotNull(a.findViewById(R.id.homeGrid));
    }

    @Test
    public void failedDownloadStillOpensHomeAndTheNextStartTriesAgain() throws Exception {
        // Only the download's host goes through a proxy that drops the connection when let go.
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 picks a free port. Connections to this socket wait in its backlog of 50 until the
        // thread below starts accepting them.
        try (ServerSocket proxy = new ServerSocket(0, 50, loopback)) {
            System.setProperty("https.proxyHost", loopback.getHostAddress());
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            // Hosts listed here bypass the proxy, so only requests to other hosts reach the proxy
            // socket.
            System.setProperty("http.nonProxyHosts", "content.example");
            MainActivity a = start();
            // The first home grid is kept so the test can tell when home has been built again.
            View first = a.findViewById(R.id.homeGrid);
            // This thread starts only after the activity, and it closes every connection it
            // accepts, so the held requests fail. It ends when try-with-resources closes the
            // socket and accept throws.
            new Thread(() -> {
                try {
                    while (true) proxy.accept().close();
                } catch (Exception closed) {
                }
            }).start();
            // A new grid with nine cards shows that home still opened even though the download
            // failed.
            Net.settleUntil(() -> a.findViewById(R.id.homeGrid) != first && StartTest.cardTitles(a).size() == 9, 20000);
            assertNotSame(first, a.findViewById(R.id.homeGrid));
            assertEquals(9, StartTest.cardTitles(a).size());
            // A failed download leaves the flag false and writes no rows, which is what lets the
            // next start retry.
            assertFalse(subSaved());
            assertEquals(0, rows("sub_items"));

            // Every host refusing: the replaced home's own errors arrive after it has left the screen.
            System.setProperty("http.nonProxyHosts", "none.example");
            MainActivity down = start();
            View firstDown = down.findViewById(R.id.homeGrid);
            Net.settleUntil(() -> down.findViewById(R.id.homeGrid) != firstDown && StartTest.cardTitles(down).size() == 9, 20000);
            // The extra half second lets late errors from the replaced home arrive; the new home
            // must still show nine cards.
            Net.settle(500);
            assertEquals(9, StartTest.cardTitles(down).size());
        } finally {
            // These are cleared in finally, so later tests connect directly even if an assertion
            // failed.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
        // A plain start with the proxy gone retries the download and stores all four rows.
        start();
        Net.settleUntil(MainScreenTest::subSaved, 20000);
        assertEquals(4, rows("sub_items"));
    }

    @Test
    public void backOpensTheExitDialogNoStaysYesCloses() {
        MainActivity a = start();
        // The exit dialog appears. Its no button only dismisses it and leaves the activity
        // running.
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        // Each back press builds a new dialog, so the latest one is fetched again; yes dismisses
        // it and finishes the activity.
        second.findViewById(R.id.yes).performClick();
        assertFalse(second.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bottomNavigationShowsContactAboutHelpAndHome() {
        MainActivity a = start();
        // The tabs are visited out of order with home last, so going back to tab 0 must put the
        // home grid back.
        assertNotNull(tab(a, 1).findViewById(R.id.btn_whatsapp));
        assertEquals("অ্যাপ সম্পর্কে", firstText(tab(a, 2)));
        assertEquals("সাহায্য", firstText(tab(a, 3)));
        assertNotNull(tab(a, 0).findViewById(R.id.homeGrid));
    }

    @Test
    public void drawerItemOpensTheScanner() {
        MainActivity a = start();
        a.drawerLayout.r(a.navigationView);
        ((ViewGroup) a.navigationView.e0.list).getChildAt(1).performClick();
        // The second row of the navigation list starts the scanner screen and hides the navigation
        // view.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QRMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, a.navigationView.getVisibility());
    }

    @Test
    public void contactButtonsSendWhatsAppMessengerSmsAndEmail() {
        MainActivity a = start();
        View contact = tab(a, 1);
        // Each button produces an intent that the shadow records. The first two are view intents.
        // SMS is a sendto intent with an smsto URI and a body. Mail uses a mailto URI with the
        // recipient in EXTRA_EMAIL.
        contact.findViewById(R.id.btn_whatsapp).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("api.whatsapp.com", i.getData().getHost());
        contact.findViewById(R.id.btn_messenger).performClick();
        assertEquals("m.me", shadowOf(a).getNextStartedActivity().getData().getHost());
        contact.findViewById(R.id.btn_sms).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("smsto", i.getData().getScheme());
        assertNotNull(i.getStringExtra("sms_body"));
        contact.findViewById(R.id.btn_email).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals("mailto", i.getData().getScheme());
        assertEquals("contact@mail.example", i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // A device with no SMS or mail app says so instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        contact.findViewById(R.id.btn_sms).performClick();
        contact.findViewById(R.id.btn_email).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("এই কাজের জন্য কোনো অ্যাপ পাওয়া যায়নি", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void homeShowsTheServersMarqueeAndSlidesAndKeepsThemForOffline() throws Exception {
        MainActivity a = start();
        TextView marquee = a.findViewById(R.id.marqueeTextView_1);
        // Waits until both the server's marquee text and the nine cards are on screen.
        Net.settleUntil(() -> marquee.getText().toString().equals("জলঢাকা অ্যাপে স্বাগতম")
                && StartTest.cardTitles(a).size() == 9, 20000);
        // Two slides on screen and two stored slider rows show that what arrived is kept for
        // offline use.
        assertEquals(2, slides(a));
        assertEquals(2, rows("sliders"));
        // Offline, a fresh activity must rebuild the same cards and slides from the database and
        // hide the progress indicator.
        Net.offline();
        MainActivity off = start();
        assertEquals(StartTest.cardTitles(a), StartTest.cardTitles(off));
        assertEquals(2, slides(off));
        assertEquals(View.GONE, off.findViewById(R.id.homeProgress).getVisibility());
    }

    @Test
    public void malformedItemsKeepTheStoredOnesAndPausedHomeLeavesNoNetworkThreads() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        // The test starts from a settled state, with the sub items saved and nine cards shown.
        Net.settleUntil(() -> subSaved() && StartTest.cardTitles(a).size() == 9, 20000);
        // A second HomeFragment is committed to the activity's fragment manager so that a listener
        // can be handed this instance.
        HomeFragment home = new HomeFragment();
        BackStackRecord show = new BackStackRecord(a.getSupportFragmentManager());
        show.g(home);
        show.d(false);
        Net.settleUntil(() -> StartTest.cardTitles(a).size() == 9, 20000);
        // An HTML error page in place of the expected reply must not replace the stored home
        // items, so three rows and nine cards remain.
        new HomeResponseListener(home, 2).onResponse("<html>502 Bad Gateway</html>");
        assertEquals(3, rows("home_items"));
        assertEquals(9, StartTest.cardTitles(a).size());

        // Counted while home is active, before the pause and resume cycles.
        long before = networkThreads();
        // Each cycle pauses and resumes and allows time for requests to start. After the final
        // pause, the count of such threads must fall below the starting figure, so pausing has to
        // end these threads rather than leave them running.
        for (int i = 0; i < 3; i++) {
            controller.pause().resume();
            Net.settle(200);
        }
        controller.pause();
        Net.settleUntil(() -> networkThreads() < before, 5000);
        assertTrue(networkThreads() < before);
    }

    private static long networkThreads() {
        // Counts live threads by their name alone.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("volley-network")).count();
    }

    @Test
    public void offlineWithNothingSavedShowsAToastAndSkipsTheDownload() {
        // Offline with an empty database, the start shows a toast and no cards and never
        // downloads, so the flag stays false.
        Net.offline();
        MainActivity a = start();
        assertEquals("ইন্টারনেট সংযোগ নেই এবং কোনো ডেটা পাওয়া যায়নি", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StartTest.cardTitles(a).size());
        assertFalse(subSaved());
    }

    @Test
    public void cardsOpenTheirScreens() throws Exception {
        MainActivity a = start();
        Net.settleUntil(() -> StartTest.cardTitles(a).size() == 9, 20000);
        // The first seven grid cells in order: three web pages, the quiz, the age tool, the BMI
        // tool and a details list.
        Class<?>[] screens = {DataDisplayActivity.class, DataDisplayActivity.class, DataDisplayActivity.class,
                QuizActivity.class, AgeMainActivity.class, BMIMainActivity.class, DetailsActivity.class};
        Intent[] sent = new Intent[screens.length];
        for (int i = 0; i < screens.length; i++) {
            ((ViewGroup) a.findViewById(R.id.homeGrid)).getChildAt(i).performClick();
            // Each click's intent is taken from the shadow in turn, so the intents line up with
            // the screens.
            sent[i] = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), sent[i].getComponent().getClassName());
        }
        assertEquals("https://bdjobs.com/", sent[2].getStringExtra("url"));
        // The seventh card passes its key and its title to the details screen.
        assertEquals("hospital", sent[6].getStringExtra("item_key"));
        assertEquals("হাসপাতাল", sent[6].getStringExtra("tvTitleText"));
        for (int i = 0; i < 3; i++) {
            // Each web screen shows the title extra, loads the url extra and keeps its progress
            // bar visible until onPageFinished is called on its client, which the test does by
            // hand.
            DataDisplayActivity web = Robolectric.buildActivity(DataDisplayActivity.class, sent[i]).setup().get();
            assertEquals(sent[i].getStringExtra("title"), web.tvTitle.getText().toString());
            String url = shadowOf(web.webView).getLastLoadedUrl();
            assertEquals(sent[i].getStringExtra("url"), url);
            assertEquals(View.VISIBLE, web.progressBar.getVisibility());
            shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, url);
            assertEquals(View.GONE, web.progressBar.getVisibility());
        }
    }
}
