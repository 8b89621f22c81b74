// Stand-in for androidx.emoji2's EmojiTextWatcher init callback (not the real library): reprocesses the field once
// EmojiCompat is ready.
package emoji;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public class EmojiInitCallback extends EmojiCompat.InitCallback {
    public final EditText editText;

    public EmojiInitCallback(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onInitialized() {
        // Reprocesses the whole text without restoring the selection, which androidx's watcher
        // does.
        EmojiCompat.get().process(editText.getText(), 0, editText.length());
    }
}
