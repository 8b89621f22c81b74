// Stand-in for an obfuscated library internal.
package app.schema;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator<ResultParcel> {
    public ResultParcelCreator(int kind) {
    }

    @Override
    public ResultParcel createFromParcel(Parcel in) {
        // The parcel's contents are ignored; each call gives a default ResultParcel.
        return new ResultParcel();
    }

    @Override
    public ResultParcel[] newArray(int size) {
        return new ResultParcel[size];
    }
}
