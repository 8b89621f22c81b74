// Stand-in for an obfuscated library internal.
package app.schema;

import java.lang.annotation.Annotation;

public final class ProtoTag implements FieldTag {
    public ProtoTag(int tag) {
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldTag.class;
    }
}
