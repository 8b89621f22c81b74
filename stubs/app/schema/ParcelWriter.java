// Stand-in for an obfuscated library internal.
package app.schema;

import android.os.Parcel;

public final class ParcelWriter {
    public static int beginHeader(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void writeFieldHeader(Parcel p, int id, int size) {
        p.writeInt((size << 16) | id);
    }

    public static void writeStringField(Parcel p, int id, String value) {
        if (value != null) {
            int start = beginHeader(p, id);
            p.writeString(value);
            endHeader(p, start);
        }
    }

    public static void endHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }
}
