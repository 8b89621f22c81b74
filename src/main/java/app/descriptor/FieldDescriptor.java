/*
 * Pairs a name with a map keyed by Class whose values are read back as annotations; b builds one
 * over the shared empty map. Equality, hashing and toString all use both fields, so descriptors
 * with equal names and equal maps act as the same key.
 */
package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(Map map, String str) {
        this.name = str;
        this.properties = map;
    }

    public static FieldDescriptor b(String str) {
        return new FieldDescriptor(Collections.EMPTY_MAP, str);
    }

    /**
     * Returns null when cls has no entry; a stored value that is not an Annotation makes the cast
     * throw ClassCastException.
     */
    public final Annotation a(Class cls) {
        Annotation annotation = (Annotation) this.properties.get(cls);
        return annotation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A name "x" (hash 120) with an empty map (hash 0) gives 120 * 31 + 0 = 3720.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
