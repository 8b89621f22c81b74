// Stand-in for an obfuscated library internal.
package C3;

import android.view.View;

import b3.j_2;

public class e_2 {
    public View f() {
        return null;
    }

    public View c() {
        return null;
    }

    public j_2 b() {
        return null;
    }
}
