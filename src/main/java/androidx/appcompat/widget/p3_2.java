package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottomsheet.BottomSheetSavedState;
import app.ui.widget.CheckableSavedState;

/** Creator of the saved states: 5 CheckableSavedState, 6 BottomSheetSavedState. */
public final class p3_2 implements Parcelable.ClassLoaderCreator {
    public final int a;

    public p3_2(int kind) {
        a = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return a == 5 ? new CheckableSavedState(source, loader) : new BottomSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return a == 5 ? new CheckableSavedState[size] : new BottomSheetSavedState[size];
    }
}
