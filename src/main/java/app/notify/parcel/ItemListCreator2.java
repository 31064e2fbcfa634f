/*
 * Rebuilds an ItemList2 from a SafeParcel object, reading field id 1 as a typed TimedBytes array
 * and skipping every other id. When id 1 is absent the list gets a null array.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemListCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        TimedBytes[] items = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Each element is decoded by TimedBytes.CREATOR, the counterpart of
                // writeTypedArray on the writing side.
                items = SafeParcelReader.createTypedArray(parcel, header, TimedBytes.CREATOR);
            }
        }
        // Reading must stop exactly at the header's end offset, or this throws a parse error.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ItemList2(items);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ItemList2[i];
    }
}
