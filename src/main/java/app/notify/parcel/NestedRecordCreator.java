/*
 * Rebuilds a NestedRecord by reading field 1 as an IntRecord through its CREATOR and field 2 as a
 * string, up to the header's end offset.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NestedRecordCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        IntRecord info = null;
        String label = null;

        int rawIndex = SafeParcelReader.validateObjectHeader(parcel);
        // Either field may be missing and then stays null. Unknown ids are skipped, and the
        // ensureAtEnd call after the loop throws if reading overshot or undershot the end.
        while (parcel.dataPosition() < rawIndex) {
            int fieldIndex = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldIndex)) {
                case 1:
                    info = SafeParcelReader.createParcelable(parcel, fieldIndex, IntRecord.CREATOR);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, fieldIndex);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldIndex);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, rawIndex);
        return new NestedRecord(info, label);
    }

    public final Object[] newArray(int range) {
        return new NestedRecord[range];
    }
}
