// Stand-in for Material's text field password-toggle end icon (not the real library).
package inputfield;

import android.widget.EditText;

public class PasswordToggleAction {
    public EditText editText;

    public void refreshState() {
    }
}
