/*
 * Rebuilds an IntValue from a SafeParcel. Field 1 supplies the int and other ids are skipped.
 * ensureAtEnd confirms that the read finished at the end offset given by the object header. The
 * result comes from the int constructor, not from the ValueBuilder path.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntValueCreator implements Parcelable.Creator<IntValue> {
    @Override
    public final IntValue createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Becomes 0 if field 1 is missing.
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
        return new IntValue(value);
    }

    @Override
    public final IntValue[] newArray(int size) {
        return new IntValue[size];
    }
}
