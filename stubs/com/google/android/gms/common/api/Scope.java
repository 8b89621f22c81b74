// Stand-in for an obfuscated library internal.
package com.google.android.gms.common.api;

public final class Scope {
    public Scope(int version, String uri) {
    }
}
