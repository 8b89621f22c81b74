/*
 * Implementers get one call with no arguments; any result or state must come from the implementer
 * itself.
 */
package support;

/** What QuizCountdownTimer's mode 1 tells when the countdown ends. */
public interface CountdownTarget {
    void onCountdownFinished();
}
