// Stand-in for Play services' OnFailureListener (not the real library).
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
