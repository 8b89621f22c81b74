// Stand-in for Material's text field clear-text end icon (not the real library).
package inputfield;

import android.widget.EditText;

public class ClearTextAction {
    public EditText editText;

    public void refreshState() {
    }
}
