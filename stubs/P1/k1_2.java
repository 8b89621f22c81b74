// Stand-in for an obfuscated library internal.
package P1;

import android.content.ComponentName;

public class k1_2 extends Component {
    public void C(ComponentName name) {
    }

    public boolean y() {
        return false;
    }

    public O1 H(boolean flag) {
        return null;
    }

    public void F(Runnable r) {
    }
}
