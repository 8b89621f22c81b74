/*
 * Exposes a single ObjectEncoder instance whose encode method rejects every input and never adds
 * anything to the context. Its static initializer runs once, when the class is loaded. It nests
 * seven FieldTag maps made by TextUtils2.createMap, giving TextUtils2.withTag each inner map with
 * the numbers 2 through 7 in turn, and passes the outermost map to TextUtils2.registerDescriptor.
 */
package app.schema;

import util.TextUtils2;
import app.descriptor.ObjectEncoder;
import app.descriptor.ObjectEncoderContext;

public final class ClassDescriptorAdapterAlt implements ObjectEncoder {

    /**
     * The class declares no fields, so this one shared instance serves every caller.
     */
    public static final ClassDescriptorAdapterAlt INSTANCE = new ClassDescriptorAdapterAlt();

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
     * No path through this method returns normally, so a caller always receives an exception.
     */
    @Override
    public void encode(Object obj, Object ctx) {
        // No value can be encoded: null fails with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            // Because the cast comes first, a non-null ctx that is not an ObjectEncoderContext
            // raises ClassCastException here rather than the NullPointerException below; a null
            // ctx casts without error.
            ObjectEncoderContext context = (ObjectEncoderContext) ctx;
            throw null;
        }
        // Every non-null obj ends here, whatever ctx holds.
        throw new ClassCastException();
    }
}
