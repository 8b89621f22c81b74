/*
 * Uses plain concatenation, so a null text or suffix becomes "null" in the result.
 */
package strings;

/**
 * Appends a number and a suffix to a text, e.g. ("x ", 3, " d") gives "x 3 d".
 */
public final class TextConcat {
    public static String concat(String text, int value, String suffix) {
        return text + value + suffix;
    }
}
