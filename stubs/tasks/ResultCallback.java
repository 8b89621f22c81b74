// Stand-in for Play services' OnSuccessListener (not the real library).
package tasks;

public interface ResultCallback {
    void onResult(Object result);
}
