// Stand-in for an obfuscated library internal.
package app.descriptor;

import java.io.IOException;

public interface ObjectEncoderContext {
    void add(FieldDescriptor field, Object value) throws IOException;
}
