// Stand-in for an obfuscated library internal.
package b4;

import a4.n_2;

public class StateManager {
    public void c(n_2 state) {
    }
}
