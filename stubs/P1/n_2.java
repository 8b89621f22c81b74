// Stand-in for an obfuscated library internal.
package P1;

import android.database.sqlite.SQLiteDatabase;

public class n_2 extends Component {
    public n_2(H1_2 owner) {
    }

    public void B() {
    }

    public boolean c0() {
        return false;
    }

    public SQLiteDatabase i0() {
        return null;
    }
}
