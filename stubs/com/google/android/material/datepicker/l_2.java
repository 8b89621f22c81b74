// Stand-in for an obfuscated Material date picker part (not the real library).
package com.google.android.material.datepicker;

public class l_2 {
    public void h() {
    }
}
