/*
 * Provides a shared ObjectEncoder whose encode method never writes to the context, because every
 * call ends in an exception. Loading the class runs the static initializer once. It builds a chain
 * of seven FieldTag maps with TextUtils2.createMap, passing each inner map along with the next
 * number from 2 up to 7 to TextUtils2.withTag, and hands the outermost map to
 * TextUtils2.registerDescriptor.
 */
package app.schema;

import util.TextUtils2;
import app.descriptor.ObjectEncoder;
import app.descriptor.ObjectEncoderContext;

public final class ClassDescriptorAdapter implements ObjectEncoder {

    /**
     * The class holds no instance state, so callers share this single instance instead of
     * constructing new ones.
     */
    public static final ClassDescriptorAdapter INSTANCE = new ClassDescriptorAdapter();

    static {
        // Builds nested tag maps (tags 1 to 7); the result is not kept.
        TextUtils2.registerDescriptor(
                TextUtils2.createMap(
                        FieldTag.class,
                        TextUtils2.withTag(
                                TextUtils2.createMap(
                                        FieldTag.class,
                                        TextUtils2.withTag(
                                                TextUtils2.createMap(
                                                        FieldTag.class,
                                                        TextUtils2.withTag(
                                                                TextUtils2.createMap(
                                                                        FieldTag.class,
                                                                        TextUtils2.withTag(
                                                                                TextUtils2.createMap(
                                                                                        FieldTag.class,
                                                                                        TextUtils2.withTag(
                                                                                                TextUtils2.createMap(
                                                                                                        FieldTag.class,
                                                                                                        TextUtils2.withTag(
                                                                                                                TextUtils2.createMap(FieldTag.class, new ProtoTag(1)),
                                                                                                                2)),
                                                                                                3)),
                                                                                4)),
                                                                5)),
                                                6)),
                                7)));
    }

    /**
     * Neither branch returns normally, so every caller of this encoder gets an exception.
     */
    @Override
    public void encode(Object obj, Object ctx) {
        // No value can be encoded: null fails with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            // This cast runs before the throw, so a ctx of any type other than
            // ObjectEncoderContext turns a null obj into a ClassCastException; a null ctx passes
            // the cast.
            ObjectEncoderContext context = (ObjectEncoderContext) ctx;
            throw null;
        }
        // Reached for every non-null obj, without looking at ctx.
        throw new ClassCastException();
    }
}
