/*
 * Checks that two kinds of parcelable pair, written one after another to one Parcel, read back in
 * sequence, including a pair with a null key.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    @Test
    public void bothParcelsReadBackWhatTheyWrote() {
        Parcel parcel = Parcel.obtain();
        new StringPairParcelable("name", "value").writeToParcel(parcel, 0);
        new StringIntParcelable("count", 42).writeToParcel(parcel, 0);
        // The null key must come back as null.
        new StringPairParcelable(null, "only").writeToParcel(parcel, 0);
        // The trailing int shows whether any read stopped short or ran over.
        parcel.writeInt(7);
        // Rewinds to the start before reading.
        parcel.setDataPosition(0);

        // Reads must follow the write order, since a Parcel is read sequentially.
        StringPairParcelable pair = StringPairParcelable.CREATOR.createFromParcel(parcel);
        StringIntParcelable counted = StringIntParcelable.CREATOR.createFromParcel(parcel);
        StringPairParcelable half = StringPairParcelable.CREATOR.createFromParcel(parcel);
        assertEquals("name", pair.key);
        assertEquals("value", pair.value);
        assertEquals("count", counted.key);
        assertEquals(42, counted.count);
        assertNull(half.key);
        assertEquals("only", half.value);
        // each object's patched length ends exactly where the next one starts
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }
}
