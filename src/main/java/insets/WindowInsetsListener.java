package insets;

/** The system-bar padding as MainActivity applies it to its drawer. */
public final class WindowInsetsListener extends InsetsListener {
    public WindowInsetsListener(int kind) {
        super(kind);
    }
}
