/*
 * Carries a string key and an int count through a Parcel in the safe-parcel layout, with the key
 * as field 1 and the count as field 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractSafeParcelable;

import app.parcelwriter.ParcelWriter;

public final class StringIntParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntParcelable> CREATOR = new ParcelableCreator(1);

    public final String key;
    public final int count;

    public StringIntParcelable(String key, int count) {
        this.key = key;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginHeader is handed to endHeader after both fields, so these two
        // calls must bracket every field write.
        int ew = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.key);
        ParcelWriter.writeInt(dest, 2, this.count);
        ParcelWriter.endHeader(dest, ew);
    }
}
