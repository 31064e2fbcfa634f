/*
 * Rebuilds a SingleInt from a SafeParcel object by reading an int from field id 1 and skipping all
 * other ids. When id 1 is absent the value is 0.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleIntCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Default used when the parcel has no field id 1; if id 1 repeats, the last value read
        // wins.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws a parse error unless reading ends exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SingleInt(value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SingleInt[i];
    }
}
