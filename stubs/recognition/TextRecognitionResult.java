// Stand-in for ML Kit's Text (not the real library): the recognised text.
package recognition;

public final class TextRecognitionResult {
    public final String text;

    public TextRecognitionResult(String text) {
        this.text = text;
    }
}
