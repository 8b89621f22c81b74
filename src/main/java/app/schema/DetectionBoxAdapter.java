/*
 * Encodes a DetectionBox into an ObjectEncoderContext as five fields: xMin, yMin, xMax, yMax and
 * confidenceScore. Each field has a descriptor built once at class load from a FieldTag map
 * holding a ProtoTag numbered 1 to 5. The encode method pairs each descriptor with the matching
 * value read from the box.
 */
package app.schema;

import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectEncoder;
import app.descriptor.ObjectEncoderContext;
import com.google.android.gms.internal.measurement.H2_2;
import java.io.IOException;
import util.TextUtils2;

public final class DetectionBoxAdapter implements ObjectEncoder {

    public static final DetectionBoxAdapter INSTANCE = new DetectionBoxAdapter();

    /**
     * ProtoTag numbers run from 1 to 5 in declaration order, and each descriptor name matches the
     * DetectionBox field passed with it in encode.
     */
    public static final FieldDescriptor xMin = new FieldDescriptor(H2_2.h(TextUtils2.createMap(FieldTag.class, new ProtoTag(1))), "xMin");
    public static final FieldDescriptor yMin = new FieldDescriptor(H2_2.h(TextUtils2.createMap(FieldTag.class, new ProtoTag(2))), "yMin");
    public static final FieldDescriptor xMax = new FieldDescriptor(H2_2.h(TextUtils2.createMap(FieldTag.class, new ProtoTag(3))), "xMax");
    public static final FieldDescriptor yMax = new FieldDescriptor(H2_2.h(TextUtils2.createMap(FieldTag.class, new ProtoTag(4))), "yMax");
    public static final FieldDescriptor confidenceScore = new FieldDescriptor(H2_2.h(TextUtils2.createMap(FieldTag.class, new ProtoTag(5))), "confidenceScore");

    @Override
    public void encode(Object obj, Object ctx) throws IOException {
        // A non-DetectionBox obj throws ClassCastException.
        DetectionBox value = (DetectionBox) obj;
        // The context is cast only after the value, so a wrong obj type fails before ctx is
        // examined.
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Each field is written with the box's own value.
        context.add(xMin, value.xMin);
        context.add(yMin, value.yMin);
        context.add(xMax, value.xMax);
        context.add(yMax, value.yMax);
        context.add(confidenceScore, value.confidenceScore);
    }
}
