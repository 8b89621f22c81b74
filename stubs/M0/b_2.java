// Stand-in for androidx.recyclerview's DefaultItemAnimator batch runner (obfuscated name; not the real library).
package M0;

import java.util.ArrayList;

public final class b_2 implements Runnable {
    final h_2 animator;
    final ArrayList batch;
    final int kind;

    public b_2(h_2 animator, ArrayList batch, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.kind = kind;
    }

    // kind 0 moves, 1 changes, 2 additions: the batch ends at once
    @Override
    public void run() {
        (kind == 0 ? animator.m : kind == 1 ? animator.n : animator.l).remove(batch);
        // Unlike DefaultItemAnimator, no item is animated before the batch is cleared.
        batch.clear();
    }
}
