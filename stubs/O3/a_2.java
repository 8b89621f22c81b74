// Stand-in for ML Kit's TextRecognizerOptions (not the real library): b holds the default, Bengali and English.
package O3;

public final class a_2 {
    public static final a_2 b = new a_2("ben+eng");
    private final String languages;

    public a_2(String languages) {
        this.languages = languages;
    }

    /** The tesseract language list. */
    public String b() {
        return languages;
    }
}
