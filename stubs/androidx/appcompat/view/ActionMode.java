// Stand-in for appcompat's contextual action mode (not the real library).
package androidx.appcompat.view;

public class ActionMode {
    /**
     * Does nothing in this stub, unlike appcompat, where finish closes the action mode.
     */
    public void finish() {
    }
}
