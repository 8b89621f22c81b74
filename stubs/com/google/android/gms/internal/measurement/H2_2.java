// Stand-in for an obfuscated library internal.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public final class H2_2 {
    public static Map h(Map map) {
        return map;
    }
}
