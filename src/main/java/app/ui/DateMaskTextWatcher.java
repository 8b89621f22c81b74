/*
 * A text watcher with two behaviours, chosen by the int given to the constructor. In mode 0 it
 * masks date input. beforeTextChanged records whether the edit shortened the text. onTextChanged
 * strips non-digits, rebuilds dd-MM-yyyy with clamped parts and writes it back without re-entering
 * itself. It hides the keyboard once eight digits are typed. In mode 1 it runs EmojiCompat over
 * inserted text, or registers an EmojiInitCallback when the library has not finished loading.
 * previousTextMain and isDeleting are shared by both modes with different meanings.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import emoji.EmojiInitCallback;

public final class DateMaskTextWatcher implements TextWatcher {

    /**
     * The constructor sets up mode 1 specially and treats every other value like mode 0, while the
     * callbacks mask dates only for 0.
     */
    public final int mode;
    /**
     * Holds an Object so both modes fit, and each use casts it. In mode 0 it holds the last
     * formatted string written back, starting as "". In mode 1 it holds the EmojiInitCallback,
     * created on first need.
     */
    public Object previousTextMain;
    /**
     * In mode 0 each beforeTextChanged call overwrites it. In mode 1 it starts true and must stay
     * true for emoji processing to run.
     */
    public boolean isDeleting;
    public final EditText editText;

    public DateMaskTextWatcher(EditText editText, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.editText = editText;
                this.isDeleting = true;
                break;
            default:
                this.previousTextMain = "";
                this.editText = editText;
                break;
        }
    }

    private final void skipAfterChange(Editable editable) {
    }

    private final void skipBeforeChange(Editable editable) {
    }

    private final void skipTextChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Acts only for i == 1 on a non-null, attached view, reprocessing the whole text. The
     * selection is saved first and restored afterwards, using whichever ends are non-negative
     * (negative means no selection).
     */
    public static void refreshEmojiSpans(EditText editText, int i) {
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat emojiCompat = EmojiCompat.get();
            int length = editableText == null ? 0 : editableText.length();
            emojiCompat.process(editableText, 0, length);
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                // True when the replaced span is longer than its replacement. For example, a
                // backspace has count 1 and after 0, so it gives true.
                this.isDeleting = count > after;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // Reformat the digits as dd-MM-yyyy, clamping day, month and year
                String digits = charSequence.toString().replaceAll("[^\\d]", "");
                // The stored text contains dashes once two digits are typed, so this skip applies
                // only while it holds no dash: one digit or none, or what a deletion left.
                if (!digits.equals((String) this.previousTextMain)) {
                    // Worked case: typing 1509202 gives "15-" plus "09-" plus the partial year
                    // "202", shown as 15-09-202. With 35139999 the day clamps to 31, the month to
                    // 12 and the year to 2000, giving 31-12-2000.
                    StringBuilder sb = new StringBuilder();
                    int length = digits.length();
                    // A deletion that took the dash at the end leaves it off, so backspace can go
                    // past it.
                    boolean dashDeleted = this.isDeleting && !charSequence.toString().endsWith("-");
                    if (length >= 2) {
                        // Only an upper bound is applied, and %02d keeps a leading zero, so "07"
                        // stays 07 and "00" stays 00.
                        int day = Integer.parseInt(digits.substring(0, 2));
                        if (day > 31) {
                            day = 31;
                        }
                        sb.append(String.format("%02d", new Object[]{Integer.valueOf(day)}));
                        if (length > 2 || !dashDeleted) {
                            sb.append("-");
                        }
                    } else if (length == 1) {
                        sb.append(digits.charAt(0));
                    }
                    if (length >= 4) {
                        int month = Integer.parseInt(digits.substring(2, 4));
                        if (month > 12) {
                            month = 12;
                        }
                        sb.append(String.format("%02d", new Object[]{Integer.valueOf(month)}));
                        if (length > 4 || !dashDeleted) {
                            sb.append("-");
                        }
                    } else if (length > 2) {
                        sb.append(digits.substring(2));
                    }
                    if (length > 4) {
                        // Math.min(8, length) drops any digit past the eighth, so the field never
                        // grows beyond a full date.
                        String yearDigits = digits.substring(4, Math.min(8, length));
                        if (yearDigits.length() >= 4) {
                            int year = Integer.parseInt(yearDigits);
                            // The year is checked only once four digits exist, so a partial year
                            // such as "19" passes through untouched.
                            if (year < 1000 || year > 4000) {
                                year = 2000;
                            }
                            sb.append(year);
                        } else {
                            sb.append(yearDigits);
                        }
                    }
                    this.previousTextMain = sb.toString();
                    EditText editText = this.editText;
                    // setText fires onTextChanged again. Detaching the watcher first stops it from
                    // reformatting its own output in a loop, and it is re-attached right after.
                    editText.removeTextChangedListener(this);
                    editText.setText((String) this.previousTextMain);
                    // Puts the cursor at the end of the rebuilt text. min keeps the index within
                    // the text actually shown.
                    editText.setSelection(Math.min(((String) this.previousTextMain).length(), editText.getText().length()));
                    editText.addTextChangedListener(this);
                    // The keyboard is hidden only when typing completes all eight digits, not
                    // while deleting. "input_method" is the input method service name.
                    if (!this.isDeleting && digits.length() >= 8) {
                        ((InputMethodManager) editText.getContext().getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        return;
                    }
                    return;
                }
                return;
            default:
                EditText watchedText = this.editText;
                // Runs only outside the layout editor, when the flag is set, for edits that did
                // not shrink the text (before <= count), and when the text is Spannable, because
                // process needs a Spannable.
                if (!watchedText.isInEditMode() && this.isDeleting && EmojiCompat.k != null && before <= count && (charSequence instanceof Spannable)) {
                    // EmojiCompat load states: 1 (succeeded) processes only the inserted range
                    // start..start+count, 2 (failed) gives up, and 0 (loading) or 3 (default) fall
                    // through to wait for initialization.
                    int loadState = EmojiCompat.get().getLoadState();
                    if (loadState != 0) {
                        if (loadState == 1) {
                            EmojiCompat.get().process((Spannable) charSequence, start, count + start);
                            return;
                        } else if (loadState != 3) {
                            return;
                        }
                    }
                    EmojiCompat emojiCompat = EmojiCompat.get();
                    // The callback is made once and reused, so edits made while loading keep
                    // registering the same object.
                    if (((EmojiInitCallback) this.previousTextMain) == null) {
                        this.previousTextMain = new EmojiInitCallback(watchedText);
                    }
                    emojiCompat.registerInitCallback((EmojiInitCallback) this.previousTextMain);
                    return;
                }
                return;
        }
    }
}
