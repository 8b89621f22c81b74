// Stand-in for Play services' OnSuccessListener as the live scanner types it (not the real library).
package callback;

public interface ResultCallback extends tasks.ResultCallback {
}
