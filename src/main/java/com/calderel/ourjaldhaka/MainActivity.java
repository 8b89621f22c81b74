/*
 * Sets up the main screen. Theme and night mode are applied from the theme_pref preferences before
 * super.onCreate, and then the method enables edge-to-edge drawing, fits insets and gives the
 * status bar a random colour. It also wires a night-mode switch in the drawer, loads sub-item data
 * with Volley only when a saved flag is false and a network is connected, and otherwise runs the
 * same completion runnable directly. Next it sets up the drawer toggle, builds a HomeFragment
 * transaction and attaches the navigation listeners. A back press only opens an exit dialog with
 * custom Yes/No buttons.
 */
package com.calderel.ourjaldhaka;

import callbacks.SubItemsHandler;

import prefs.PrefsHolder;

import errors.ErrorCallback;

import insets.InsetsListener;

import splash.SplashScreenHelper;

import app.tasks.DispatchRunnable;

import app.ui.HomeDatabaseHelper;
import app.ui.ClickDispatcher;
import app.ui.DismissClickListener;
import app.ui.HomeFragment;
import app.ui.NightModeSwitchListener;
import app.ui.SubItemsRequest;
import app.ui.ThemeApplier;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public DrawerLayout drawerLayout;
    public BottomNavigationView bottomNavigation;
    public NavigationView navigationView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // On API 31 and above a theme helper's applyTheme runs before super.onCreate; below that
        // no theme call is made here.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new SplashScreenHelper(this)
                    : new ThemeApplier(this)).applyTheme();
        }
            // The night_mode flag is read, and the default night mode set, before super.onCreate
            // so the views inflated afterwards already use that mode; a missing key reads as
            // false, which gives day mode.
            PrefsHolder prefsHolder = new PrefsHolder(20, false);
            prefsHolder.prefs = getSharedPreferences("theme_pref", MODE_PRIVATE);
            boolean isNight = ((SharedPreferences)prefsHolder.prefs).getBoolean("night_mode", false);
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before setContentView, and the insets listener on drawerRoot
        // then deals with the system bar areas.
        EdgeToEdge.enable(this);

        setContentView(R.layout.main_activity);

        View drawerRoot = findViewById(R.id.drawer_layout);

        ViewCompat.setOnApplyWindowInsetsListener(
                drawerRoot,
                new InsetsListener(24)
        );

        Window window = getWindow();

        // Translucent status must be cleared, and system bar backgrounds enabled, for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.
                FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.
                FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// status bar color
        Random random = new Random();
        // nextInt(256) yields 0–255 per channel, the full range for Color.rgb. A fresh colour is
        // picked on every onCreate, including each recreation of the activity.
        int randomColor = Color.rgb(
                random.nextInt(256),
                random.nextInt(256),
                random.nextInt(256)
        );
        window.setStatusBarColor(randomColor);

        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.top_bar);
        navigationView = findViewById(R.id.nav_view);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Theme Toggle
        View nightItemView = navigationView.e0.U.getChildAt(0);
        SwitchCompat nightToggle = nightItemView.findViewById(R.id.nightModeSwitch);
        // prefs থেকে state
            boolean isNightMode = ((SharedPreferences)prefsHolder.prefs).getBoolean("night_mode", false);
        // The switch starts from the same saved flag used for the night mode above, so its checked
        // state and label match the active mode.
        nightToggle.setChecked(isNightMode);
        // text update
        nightToggle.setText(isNightMode ? "নাইট মোড বন্ধ করুন" : "নাইট মোড চালু করুন");

        nightToggle.setOnCheckedChangeListener(new NightModeSwitchListener(this, prefsHolder, nightToggle));

        // ========= SUB ITEMS DATA LOAD (ONCE) =========
        DispatchRunnable onDataLoaded = new DispatchRunnable(this, 14);

        // The download flag lives in a separate preference file, ourjaldhaka, apart from
        // theme_pref. A missing sub_data_saved key reads as false, so a first launch takes the
        // download path.
        SharedPreferences sharedPreferences =
                getSharedPreferences("ourjaldhaka", MODE_PRIVATE);

        boolean isSaved = sharedPreferences.getBoolean("sub_data_saved", false);

        if (!isSaved) {

            ConnectivityManager cm =
                    (ConnectivityManager)
                            getSystemService(CONNECTIVITY_SERVICE);

            // A null ConnectivityManager is treated like having no network, and control goes to
            // the direct run below.
            NetworkInfo activeNetwork =
                    cm != null ? cm.getActiveNetworkInfo() : null;

            if (activeNetwork != null && activeNetwork.isConnected()) {

                HomeDatabaseHelper appDatabase = new HomeDatabaseHelper(this);
                // The success handler and the error callback are each given the same onDataLoaded
                // runnable, along with the database helper and the preferences.
                SubItemsHandler saveSubItems =
                        new SubItemsHandler(
                                appDatabase,
                                sharedPreferences,
                                onDataLoaded,
                                4
                        );

                SubItemsRequest request =
                        new SubItemsRequest(
                                this,
                                saveSubItems,
                                new ErrorCallback(onDataLoaded, 8)
                        );

                // add() only queues the request; onCreate goes on to the drawer and fragment setup
                // without waiting, and the handlers run later.
                Volley.newRequestQueue(this).add(request);

            } else {

                // With no connection, or once the data is saved, onDataLoaded runs at once on the
                // main thread.
                onDataLoaded.run();
            }

        } else {

            onDataLoaded.run();
        }

        // ================= DRAWER =================
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        // Registered as a drawer listener so the toolbar icon follows the drawer's open and close
        // state; syncState puts the icon on the toolbar.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.g(new HomeFragment());
        fragmentTransaction.d(false);

        bottomNavigation.setOnItemSelectedListener(new PrefsHolder(this, 19));
        navigationView.setNavigationItemSelectedListener(new ThemeApplier(this));
    }
    /**
     * Builds and shows the exit dialog. The dialog is created before the button listeners are set
     * because both listeners take the dialog as an argument.
     */
    public final void showExitDialog() {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);

        View view = getLayoutInflater()
                .inflate(R.layout.exit, null);

        builder.setView(view);
        // Not cancelable, so a back press or an outside tap does not close it; only the two
        // buttons act on it.
        builder.setCancelable(false);

        Button yesBtn = view.findViewById(R.id.yes);
        Button noBtn = view.findViewById(R.id.no);

        AlertDialog dialog = builder.create();

        yesBtn.setOnClickListener(new DismissClickListener(0, this, dialog));

        noBtn.setOnClickListener(new ClickDispatcher(dialog, 1));

        dialog.show();
    }
    /**
     * super.onBackPressed is not called, so Back never closes the activity directly; every back
     * press only opens the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        // ✅ অ্যাপ বন্ধ করার ডায়লগ
        showExitDialog();
    }

    /**
     * Shows both strings on two lines in a custom white-on-dark toast view; setTextSize(16) is in
     * scaled pixels, and the padding values are raw pixels.
     */
    public static void showStyledToast(MainActivity context, String text1, String text2) {

        // makeText gets an empty string because setView below replaces the default text view with
        // this one.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        TextView textView = new TextView(context);
        textView.setText(text1 + "\n" + text2);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#333333"));
        textView.setPadding(30, 20, 30, 20);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);

        toast.setView(textView);
        toast.show();
    }

}
