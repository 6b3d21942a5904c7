// Stand-in for the Play services AbstractSafeParcelable: a Parcelable written as numbered fields.
package app.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
