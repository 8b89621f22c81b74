// Stand-in for appcompat's contextual action mode (not the real library).
package actions;

public class ContextualMode {
    public void finish() {
    }
}
