package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back a StringPairParcelable (kind 0) or StringIntParcelable (kind 1): the object header
 * 20293 with its length, then numbered fields; a field that is absent keeps its default and an
 * unknown one is skipped.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Only the low 16 bits must match the object header; the high 16 bits are not checked.
        int header = in.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // The length counts the bytes after itself, so the end is that length plus the position
        // just past it.
        int end = in.readInt();
        end += in.dataPosition();
        String key = null;
        String value = null;
        int count = 0;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            // The high 16 bits hold the field's byte size, and 0xFFFF there means the size follows
            // as its own int. For example, 0x00200002 is field 2 with 32 bytes.
            int size = (field >>> 16) == 0xFFFF ? in.readInt() : field >>> 16;
            int start = in.dataPosition();
            if ((field & 0xFFFF) == 1) {
                key = in.readString();
            } else if ((field & 0xFFFF) == 2 && kind == 0) {
                value = in.readString();
            } else if ((field & 0xFFFF) == 2) {
                count = in.readInt();
            }
            // Jumping to start + size, whatever the read consumed, is what skips unknown fields.
            in.setDataPosition(start + size);
        }
        // A field that never appeared leaves null or 0. Any kind other than 0 is read as kind 1.
        return kind == 0 ? new StringPairParcelable(key, value) : new StringIntParcelable(key, count);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 0 ? new StringPairParcelable[size] : new StringIntParcelable[size];
    }
}
