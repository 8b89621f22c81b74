/*
 * Builds strings by plain concatenation and small HashMaps keyed by Class objects. createMap and
 * withTag always return a new map, so a map passed in is never changed.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/**
 * Small text and map helpers: the anniversary text's first part, and the tag maps app.schema
 * builds for its field descriptors (keyed by annotation class).
 */
public final class TextUtils2 {
    /** prefix + first + firstUnit + second + secondUnit, e.g. "4 years, 1 months, ". */
    public static String concat(int first, int second, String prefix, String firstUnit, String secondUnit) {
        // The parameters put the numbers first, but the output puts the prefix first, then each
        // number followed by its unit.
        return prefix + first + firstUnit + second + secondUnit;
    }

    /** A new map holding the one entry type -> value. */
    public static Map createMap(Class type, Object value) {
        Map map = new HashMap();
        map.put(type, value);
        return map;
    }

    /** A copy of the map that also records the tag under Integer.class. */
    public static Map withTag(Map map, int tag) {
        Map tagged = new HashMap(map);
        // Any earlier Integer.class entry is overwritten, and the int is boxed to Integer.
        tagged.put(Integer.class, tag);
        return tagged;
    }

    /** Hands the finished map back unchanged; callers keep nothing. */
    public static Map registerDescriptor(Map map) {
        return map;
    }
}
