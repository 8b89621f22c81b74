// Stand-in for androidx.recyclerview's adapter data observable (not the real library): b() is the change notice.
package M0;

import java.util.ArrayList;

public final class E_2 {
    public final ArrayList<Runnable> observers = new ArrayList<>();

    public void b() {
        // Observers run first-added first, over a copy so that one may remove itself;
        // RecyclerView's observable notifies them from the last added back to the first.
        for (Runnable r : new ArrayList<>(observers)) r.run();
    }
}
