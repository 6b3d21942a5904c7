// Stand-in for the Play services SafeParcelWriter: a header int (size << 16 | id, size 0xFFFF when a length int follows), then data.
package app.parcelwriter;

import android.os.Parcel;

public final class ParcelWriter {
    /** Writes the header of id with a length to patch; returns where the data starts. */
    public static int beginHeader(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void endHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    /** A null string writes no field. */
    public static void writeString(Parcel dest, int field, String value) {
        if (value != null) {
            int start = beginHeader(dest, field);
            dest.writeString(value);
            endHeader(dest, start);
        }
    }

    public static void writeInt(Parcel dest, int field, int value) {
        dest.writeInt(4 << 16 | field);
        dest.writeInt(value);
    }
}
