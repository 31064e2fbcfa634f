/*
 * Reads an IntRecord from a SafeParcel by scanning field headers up to the end offset taken from
 * the object header. Field 1 sets the int and any other id is skipped. ensureAtEnd then checks
 * that the scan ended on that offset.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntHolderCreator implements Parcelable.Creator<IntRecord> {
    @Override
    public final IntRecord createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Left at 0 when field 1 is absent.
        int value = 0;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    value = SafeParcelReader.readInt(parcel, f);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new IntRecord(value);
    }

    @Override
    public final IntRecord[] newArray(int size) {
        return new IntRecord[size];
    }
}
