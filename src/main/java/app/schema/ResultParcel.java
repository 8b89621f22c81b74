/*
 * Carries eight settings across an Android Parcel: six ints, a boolean and a String label. The
 * writeToParcel method opens a header and writes each field under its own id, 2 to 9 in
 * declaration order. It then closes the header using the position that beginHeader returned.
 */
package app.schema;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResultParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator(22);

    public int timeout;
    public int retryCount;
    public int maxSize;
    public int batchSize;
    public int priority;
    public int flags;
    public boolean enabled;
    public String label;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The start value must reach endHeader at the end of this method, so every field write has
        // to happen between these two calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.timeout);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.retryCount);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.maxSize);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.batchSize);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeFieldHeader(parcel, 8, 4);
        // The boolean goes out as an int, 1 for true and 0 for false, under the same header form
        // as the int fields.
        parcel.writeInt(this.enabled ? 1 : 0);
        // The label needs no separate writeFieldHeader call here, since writeStringField takes the
        // id 9 itself.
        ParcelWriter.writeStringField(parcel, 9, this.label);
        ParcelWriter.endHeader(parcel, start);
    }
}
