// Stand-in for an obfuscated library internal.
package common;

import java.util.Objects;

public final class EqualityHelper {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
