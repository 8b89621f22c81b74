// Stand-in for androidx.activity's ActivityResultCallback (not the real library).
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
