/*
 * Sets the view's padding to the system bar sizes on every inset dispatch. This replaces the
 * padding rather than adding to it, so repeated dispatches never pile up.
 */
package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/** Pads the view by the system bars, so an edge-to-edge screen keeps clear of them. */
public class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
