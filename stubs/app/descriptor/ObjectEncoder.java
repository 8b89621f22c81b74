// Stand-in for an obfuscated library internal.
package app.descriptor;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, Object ctx) throws IOException;
}
