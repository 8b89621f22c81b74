// Stand-in for androidx.emoji2's EmojiCompat (not the real library): never configured, so k stays null and the
// platform draws emoji itself.
package androidx.emoji2.text;

import java.util.ArrayList;

public class EmojiCompat {
    public static final int LOAD_STATE_DEFAULT = 3;
    public static volatile EmojiCompat k;
    private final ArrayList<InitCallback> callbacks = new ArrayList<>();

    public abstract static class InitCallback {
        public void onInitialized() {
        }
    }

    public static EmojiCompat get() {
        if (k == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return k;
    }

    public int getLoadState() {
        return LOAD_STATE_DEFAULT;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        return text;
    }

    public void registerInitCallback(InitCallback callback) {
        // Callbacks are kept but never called here, where EmojiCompat runs them once loading
        // finishes.
        callbacks.add(callback);
    }
}
