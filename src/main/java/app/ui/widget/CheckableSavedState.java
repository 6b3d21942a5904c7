/*
 * Saves and restores a checkable widget's checked, visible, count, progress and animated values in
 * a Parcel, on top of the parent view state.
 */
package app.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SavedStateCreator;
import app.savedstate.ViewSavedState;

public final class CheckableSavedState extends ViewSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator(5);
    public boolean animated;
    public boolean checked;
    public int count;
    public float progress;
    public boolean visible;

    /**
     * Reads in exactly the order writeToParcel writes; each boolean travels as one byte, and any
     * nonzero byte reads as true, so adding a field means changing both methods at the same
     * position.
     */
    public CheckableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        checked = parcel.readByte() != 0;
        visible = parcel.readByte() != 0;
        count = parcel.readInt();
        progress = parcel.readFloat();
        animated = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // superState is written ahead of the fields this class reads itself.
        parcel.writeParcelable(superState, flags);
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeByte((byte) (visible ? 1 : 0));
        parcel.writeInt(count);
        parcel.writeFloat(progress);
        parcel.writeByte((byte) (animated ? 1 : 0));
    }
}
