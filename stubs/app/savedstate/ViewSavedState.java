// Stand-in for AndroidX AbsSavedState: a view's saved state that carries its parent class's state first.
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewSavedState implements Parcelable {
    public final Parcelable superState;

    /**
     * A null superState is kept here, unlike AndroidX AbsSavedState, which throws on null.
     */
    public ViewSavedState(Parcelable superState) {
        this.superState = superState;
    }

    public ViewSavedState(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }
}
