// Stand-in for an obfuscated Material date picker calendar (not the real library): the
// day/year selector mode X and its switch h(mode).
package com.google.android.material.datepicker;

public class k_2 {
    public int X = 1;

    public void h(int mode) {
        X = mode;
    }
}
