// Stand-in for ML Kit's Text (not the real library): the recognised text.
package com.google.mlkit.vision.text;

public final class Text {
    /**
     * Holds only the whole string here; ML Kit's Text also gives blocks, lines and elements.
     */
    public final String text;

    public Text(String text) {
        this.text = text;
    }
}
