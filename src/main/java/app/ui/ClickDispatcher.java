/*
 * Routes view clicks to one of twelve behaviours, chosen by an integer type fixed at construction,
 * with the target object cast to whatever that branch expects. Types 0, 2 and 3 read user input
 * from health screens, sort it into colour-coded bands and write a result message to that screen's
 * result text. The other branches pass the click on to a dialog, date picker, drawer toggle,
 * dialog controller, action mode, toolbar or navigation menu. Type and target never change after
 * construction, so a mismatched pair fails with ClassCastException only when a click arrives.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.calderel.ourjaldhaka.HeartRateActivity;
import com.calderel.ourjaldhaka.StressLevelActivity;
import com.calderel.ourjaldhaka.WaterIntakeActivity;

import widget.ExpandedMenuPresenter;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick, and is fixed for the life of the listener.
     */
    public final int type;
    /**
     * Held as Object and cast inside each branch, so its runtime class must match what the branch
     * for the current type expects.
     */
    public final Object target;

    // A double-click detector always dispatches as type 4; the given type is ignored.
    public ClickDispatcher(doubleclick.DoubleClickDetector target, int type) {
        this.type = 4;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 to 10 have their own branches. Any other value falls to default, which needs a
        // bottom navigation menu view as target and a NavigationBarItemView as the clicked view.
        switch (type) {
            // Hides the keyboard before reading a resting pulse, then places it in one of four
            // bands.
            case 0: {
                HeartRateActivity activity = (HeartRateActivity) this.target;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus can be null when no view has focus, so the window token is only
                // requested when a focused view exists.
                if (imm != null && activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                // Trimming makes input of only spaces count as empty, so it gets the first toast
                // rather than a parse error.
                String bpmStr = activity.edtPulse.getText().toString().trim();
                if (TextUtils.isEmpty(bpmStr)) {
                    Toast.makeText(activity, "RHR দিন", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // parseInt throws NumberFormatException for non-digits, decimals such as
                        // 72.5 or values beyond int range, and all of these reach the catch below.
                        int bpm = Integer.parseInt(bpmStr);

                        // Zero and negatives are rejected on their own because parseInt accepts a
                        // leading minus sign.
                        if (bpm <= 0) {
                            Toast.makeText(activity, "সঠিক RHR দিন", Toast.LENGTH_SHORT).show();
                        } else {
                            String status, advice;
                            int color;

                            // Each upper bound is inclusive: 59 lands in the first band, 60 and 70
                            // in the second, 71 to 80 in the third, and 81 or more in the fourth.
                            if (bpm < 60) {
                                status = "উৎকৃষ্ট ফিটনেস";
                                advice = "আপনার হৃদয় খুবই সুস্থ। নিয়মিত ব্যায়াম এবং স্বাস্থ্যকর জীবনধারা বজায় রাখুন।";
                                color = android.graphics.Color.parseColor("#388E3C");
                            } else if (bpm <= 70) {
                                status = "ভালো ফিটনেস";
                                advice = "আপনার ফিটনেস ভালো। আপনি সুস্থ রয়েছেন, তবে আরও উন্নতির সুযোগ আছে।";
                                color = android.graphics.Color.parseColor("#4CAF50");
                            } else if (bpm <= 80) {
                                status = "মধ্যম ফিটনেস";
                                advice = "আপনার ফিটনেস মাঝারি। হালকা ব্যায়াম, খাদ্যাভ্যাস ও বিশ্রামে মনোযোগ দিন।";
                                color = android.graphics.Color.parseColor("#FF9800");
                            } else {
                                status = "দুর্বল ফিটনেস";
                                advice = "হৃদস্পন্দন বেশি। স্ট্রেস কমান, হাটা-চলা করুন এবং প্রয়োজনে চিকিৎসকের পরামর্শ নিন।";
                                color = android.graphics.Color.parseColor("#D32F2F");
                            }

                            activity.resultText.setText("আপনার ফিটনেস: " + status + "\n\nপরামর্শ: " + advice);
                            activity.resultText.setTextColor(color);
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity, "সঠিক সংখ্যা লিখুন", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1:
                ((AlertDialog)this.target).dismiss();
                break;
            case 2: {
                StressLevelActivity activity = (StressLevelActivity)this.target;
                // getCheckedRadioButtonId returns -1 when no button in the group is checked, so a
                // single unanswered question stops scoring here.
                if (activity.questionOneGroup.getCheckedRadioButtonId() == -1 || activity.questionTwoGroup.getCheckedRadioButtonId() == -1 || activity.questionThreeGroup.getCheckedRadioButtonId()
                        == -1) {
                    Toast.makeText(activity, "সব প্রশ্নের উত্তর দিন", Toast.LENGTH_SHORT).show();
                } else {
                    // The three group scores are summed and banded as up to 3, 4 to 6, or 7 and
                    // above; for example 1 + 2 + 2 = 5 gives the middle band.
                    int score = 0;
                    score += StressLevelActivity.getSelectedScore(activity, activity.questionOneGroup);
                    score += StressLevelActivity.getSelectedScore(activity, activity.questionTwoGroup);
                    score += StressLevelActivity.getSelectedScore(activity, activity.questionThreeGroup);

                    String level;
                    String advice;
                    int color;

                    if (score <= 3) {
                        level = "কম স্ট্রেস 😊";
                        advice = "চমৎকার! আপনি মানসিকভাবে স্থির রয়েছেন। নিয়মিত বিশ্রাম ও পানীয় গ্রহণ চালিয়ে যান।";
                        color = Color.parseColor("#388E3C");
                    } else if (score <= 6) {
                        level = "মাঝারি স্ট্রেস 😐";
                        advice = "মাঝারি মানসিক চাপ রয়েছে। একটু বিশ্রাম নিন, সময়মতো ঘুমান, এবং হালকা ব্যায়াম করুন।";
                        color = Color.parseColor("#FF9800");
                    } else {
                        level = "উচ্চ স্ট্রেস 😟";
                        advice = "উচ্চ মানসিক চাপ রয়েছে। একা থাকবেন না, প্রিয়জনের সঙ্গে কথা বলুন, প্রয়োজনে কাউন্সেলরের সাহায্য নিন।";
                        color = Color.parseColor("#D32F2F");
                    }

                    // The question layout is hidden and the result layout shown, so the result
                    // replaces the questions instead of appearing below them.
                    activity.questionLayout.setVisibility(View.GONE);
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    activity.resultText.setText("আপনার স্ট্রেস লেভেল: " + level + "\n\nপরামর্শ: " + advice);
                    activity.resultText.setTextColor(color);
                }
                break;
            }
            case 3: {
                WaterIntakeActivity activity = (WaterIntakeActivity) this.target;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }

                String weightStr = activity.weightInput.getText().toString().trim();

                if (TextUtils.isEmpty(weightStr)) {
                    Toast.makeText(activity, "ওজন দিন", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // parseDouble accepts decimals such as 62.5, and text that does not parse
                        // reaches the catch below.
                        double weight = Double.parseDouble(weightStr);
                        if (weight <= 0) {
                            Toast.makeText(activity, "সঠিক ওজন দিন", Toast.LENGTH_SHORT).show();
                        } else {
                            // The rate is 0.033 litres per kilogram, so 60 kg gives 1.98, shown to
                            // two decimals by %.2f.
                            double waterLiters = weight * 0.033;
                            String resultMessage = String.format("আপনার দৈনিক পানির প্রয়োজন: %.2f লিটার", waterLiters);
                            activity.resultText.setText(resultMessage);

                            resultMessage += "\n\n✅ পর্যাপ্ত পানি খাওয়ার উপকারিতা:\n" +
                                    "• শরীর হাইড্রেট থাকে\n" +
                                    "• কিডনি ভালো থাকে\n" +
                                    "• ত্বক উজ্জ্বল হয়\n" +
                                    "• হজমে সহায়তা করে\n\n" +
                                    "\u26a0\ufe0f পানি কম খেলে হতে পারে:\n" +
                                    "• মাথাব্যথা\n" +
                                    "• ক্লান্তি\n" +
                                    "• ঘন ঘন কোষ্ঠকাঠিন্য\n" +
                                    "• ত্বক শুষ্ক হয়ে যাওয়া";

                            // Replaces the text set just above with the same figure followed by
                            // the fixed lists.
                            activity.resultText.setText(resultMessage);
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity, "সঠিক সংখ্যা লিখুন", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 4: {
                doubleclick.DoubleClickDetector doubleClick = (doubleclick.DoubleClickDetector) this.target;
                // The old last time moves into previous before the new stamp, so their difference
                // is the gap between this click and the one before; clicks at 1000 and 1180 ms
                // give 180.
                doubleClick.previousClickTime = doubleClick.lastClickTime;
                doubleClick.lastClickTime = System.currentTimeMillis();
                // Two clicks within 250 ms count as a double click.
                if (doubleClick.lastClickTime - doubleClick.previousClickTime < 250) {
                    doubleClick.getClass();
                } else {
                    doubleClick.getClass();
                }
                break;
            }
            case 5: {
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2)this.target;
                // A field value of 2 leads to a call with 1, a value of 1 to a call with 2, and
                // any other value leaves the picker untouched.
                if (picker.X == 2) {
                    picker.h(1);
                } else if (picker.X == 1) {
                    picker.h(2);
                }
                break;
            }
            case 6: {
                ActionBarDrawerToggle toggle = (ActionBarDrawerToggle)this.target;
                toggle.getClass();
                DrawerLayout drawerlayout = toggle.drawerLayout;
                // Both lookups use Gravity.START; with a view that passes the static check and a
                // mode other than 2, d() runs, and otherwise r() runs unless the mode is 1.
                int drawerlockmode = drawerlayout.i(Gravity.START);
                View drawerView = drawerlayout.f(Gravity.START);
                if ((drawerView != null ? DrawerLayout.q(drawerView) : false) && drawerlockmode != 2) {
                    drawerlayout.d();
                } else if (drawerlockmode != 1) {
                    View toOpen = drawerlayout.f(Gravity.START);
                    if (toOpen == null) {
                        // Reached only when the lookup finds no view for the start gravity, with
                        // the message built from that gravity by the static helper.
                        throw new IllegalArgumentException("No drawer view found with gravity "
                                + DrawerLayout.l(Gravity.START));
                    }
                    drawerlayout.r(toOpen);
                }
                break;
            }
            case 7: {
                compat.DialogController alertController = (compat.DialogController)this.target;
                Button btn = alertController.button;
                // obtainMessage sets what to 1 and obj to the dialog; sendToTarget only queues it,
                // so the handler acts after this click returns.
                Message m = alertController.handler.obtainMessage(1, alertController.dialog);
                m.sendToTarget();
                break;
            }
            case 8: {
                ActionMode actionMode = (ActionMode)this.target;
                actionMode.finish();
                break;
            }
            case 9: {
                Toolbar toolbar = (Toolbar)this.target;
                ExpandedMenuPresenter expandedMenuPresenter = toolbar.I0;
                MenuItemImpl collapsibleActionView;
                // Without a presenter or an expanded item there is nothing to collapse, and the
                // click does nothing.
                if (expandedMenuPresenter == null) {
                    collapsibleActionView = null;
                } else {
                    collapsibleActionView = expandedMenuPresenter.expandedItem;
                }
                if (collapsibleActionView != null) {
                    collapsibleActionView.collapseActionView();
                }
                break;
            }
            case 10: {
                NavigationMenuPresenter presenter = (NavigationMenuPresenter)this.target;
                MixedListAdapter adapter = presenter.adapter;
                // The flag is raised before the menu action and lowered after it, each time
                // guarded against a null adapter.
                if (adapter != null) {
                    adapter.isUpdating = true;
                }
                // The clicked view must be a NavigationMenuItemView, or this cast throws.
                MenuItemImpl itemData = ((NavigationMenuItemView)v).getItemData();
                boolean perform =
                        presenter.menu.performItemAction(itemData, presenter, 0);
                // A performed action marks the item checked only if the item is checkable;
                // otherwise perform is cleared, so a non-checkable item that performs does not
                // refresh the menu view.
                if (itemData != null
                        && itemData.isCheckable()
                        && perform) {
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    perform = false;
                }
                MixedListAdapter currentAdapter = presenter.adapter;
                if (currentAdapter != null) {
                    currentAdapter.isUpdating = false;
                }
                if (perform) {
                    presenter.updateMenuView(false);
                }
                break;
            }
            default: {
                MenuItemImpl chosenMenuItem = ((NavigationBarItemView)v).getItemData();
                NavigationBarMenuView navigationBarMenuView = (BottomNavigationMenuView) this.target;
                // When performItemAction returns false, the item is checked directly so the
                // selection still shows.
                if (!navigationBarMenuView.menu.performItemAction(chosenMenuItem, navigationBarMenuView.presenter, 0)) {
                    chosenMenuItem.setChecked(true);
                }
                break;
            }
        }
    }

    /**
     * By Java overload resolution, a target whose static type is the double-click detector goes to
     * the other constructor, while one passed as Object arrives here and keeps the given type.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
