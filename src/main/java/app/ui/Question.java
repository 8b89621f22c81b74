/*
 * Holds one quiz question with its correct answer and four options. The constructor copies the
 * first four varargs, so it needs at least four and ignores any extra ones.
 */
package app.ui;

import java.util.ArrayList;

public final class Question {
    public final String answer;
    public final ArrayList<String> options;
    public final String text;

    public Question(String str, String ans, String... options) {
        this.options = new ArrayList();
        this.text = str;
        this.answer = ans;
        this.options.add(options[0]);
        this.options.add(options[1]);
        this.options.add(options[2]);
        this.options.add(options[3]);
    }
}
