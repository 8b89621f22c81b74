// Stand-in for androidx.activity's ActivityResultCallback (not the real library).
package result;

public interface ActivityResultListener {
    void onActivityResult(Object result);
}
