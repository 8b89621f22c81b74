/*
 * Handles clicks for BoyoskoVataActivity. It either opens a date picker whose result goes to
 * DateSetListener with mode 1, or converts the activity's resultHtml to plain text for the
 * clipboard or a share chooser.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.calderel.ourjaldhaka.BoyoskoVataActivity;

import java.util.Calendar;

/**
 * Three actions on BoyoskoVataActivity, chosen by the int. 0 opens a date picker, 1 copies
 * resultHtml, and any other value shares it.
 */
public final class ShareCopyClickListener implements View.OnClickListener {
    public final int action;
    public final BoyoskoVataActivity activity;

    public ShareCopyClickListener(BoyoskoVataActivity boyoskoVataActivity, int i) {
        this.action = i;
        this.activity = boyoskoVataActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BoyoskoVataActivity boyoskoVataActivity = this.activity;
                Calendar instance = Calendar.getInstance();
                // The picker opens on today.
                DatePickerDialog datePickerDialog = new DatePickerDialog(boyoskoVataActivity, new DateSetListener(boyoskoVataActivity, 1), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                // The picker's maximum is the current moment, so future dates cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            case 1:
                // "clipboard" is the clipboard service name, and the result is cast to
                // ClipboardManager.
                ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService("clipboard");
                BoyoskoVataActivity copyActivity = this.activity;
                // resultHtml holds HTML, and fromHtml strips the markup so the clipboard gets plain
                // text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("\u09ad\u09be\u09a4\u09be\u09b0 \u09a4\u09a5\u09cd\u09af", Html.fromHtml(copyActivity.resultHtml).toString()));
                // A short toast confirms the copy to the user.
                Toast.makeText(copyActivity, "Copy \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                return;
            default:
                // getClass throws NullPointerException here if activity is null, before the share
                // intent is built.
                this.activity.getClass();
                Intent intent = new Intent();
                // This is the standard send action carrying plain text, and createChooser lets the
                // user pick the target app each time.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(this.activity.resultHtml).toString());
                intent.setType("text/plain");
                this.activity.startActivity(Intent.createChooser(intent, "\u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09c1\u09a8"));
                return;
        }
    }
}
