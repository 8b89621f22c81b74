/*
 * Dismisses the dialog whose button was clicked. A kind other than 0 first reads the static
 * QuestionCollection.questions field, which initializes QuestionCollection if it is not yet
 * loaded.
 */
package app.ui;

import android.content.DialogInterface;

import com.calderel.ourjaldhaka.QuestionCollection;

import java.util.ArrayList;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                ArrayList arrayList = QuestionCollection.questions;
                dialogInterface.dismiss();
                return;
        }
    }
}
