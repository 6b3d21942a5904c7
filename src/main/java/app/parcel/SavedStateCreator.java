/*
 * Rebuilds view saved states from a parcel for the framework. Kind 5 selects CheckableSavedState
 * and every other kind selects BottomSheetSavedState, both for single objects and for arrays.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottomsheet.BottomSheetSavedState;
import app.ui.widget.CheckableSavedState;

/** Creator of the saved states: 5 CheckableSavedState, 6 BottomSheetSavedState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return kind == 5 ? new CheckableSavedState(source, loader) : new BottomSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Forwards with a null class loader, so both entry points build the state through the same
        // two-argument constructors.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 5 ? new CheckableSavedState[size] : new BottomSheetSavedState[size];
    }
}
