package app.insets;

import insets.InsetsListener;

/** The system-bar padding as QuizActivity applies it to its top section. */
public final class WindowInsetsListener extends InsetsListener {
    public WindowInsetsListener(int kind) {
        super(kind);
    }
}
