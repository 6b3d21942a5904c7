/*
 * Carries a string key and a string value through a Parcel in the safe-parcel layout, with the key
 * as field 1 and the value as field 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractSafeParcelable;

import app.parcelwriter.ParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelableCreator(0);

    public final String key;
    public final String value;

    public StringPairParcelable(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginHeader is handed to endHeader after both fields, so these two
        // calls must bracket every field write.
        int ew = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.key);
        ParcelWriter.writeString(dest, 2, this.value);
        ParcelWriter.endHeader(dest, ew);
    }
}
