/*
 * Reads a FlagsRecord from a SafeParcel. Field 1 becomes a boolean, field 2 becomes an int array,
 * and unknown ids are skipped so that extra fields do not break the read. ensureAtEnd then checks
 * that the read stopped at the object's end offset.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagSetCreator implements Parcelable.Creator<FlagsRecord> {
    @Override
    public final FlagsRecord createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // These are the values used when a field is missing: false for the flag and a null array.
        boolean flag = false;
        int[] values = null;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, f);
                    break;
                case 2:
                    values = SafeParcelReader.createIntArray(parcel, f);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new FlagsRecord(flag, values);
    }

    @Override
    public final FlagsRecord[] newArray(int size) {
        return new FlagsRecord[size];
    }
}
