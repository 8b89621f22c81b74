// Stand-in for appcompat's AlertController (not the real library): the parts its button click reads.
package compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public class DialogController {
    public Button button;
    public Handler handler;
    public DialogInterface dialog;
}
