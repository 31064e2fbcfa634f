/*
 * Rebuilds a ServiceRecord from tagged fields up to the header's end offset: field 1 is an int,
 * fields 2 and 4 are strings and field 3 is a boolean.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ServiceRecordCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // Absent fields keep these defaults: 0, null and false.
        int code = 0;
        String label = null;
        String packageName = null;
        boolean enabled = false;

        int rawIndex = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < rawIndex) {
            int fieldIndex = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldIndex)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, fieldIndex);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, fieldIndex);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, fieldIndex);
                    break;
                case 4:
                    // The string read here becomes the record's tag through the constructor's
                    // fourth argument.
                    packageName = SafeParcelReader.createString(parcel, fieldIndex);
                    break;
                default:
                    // Unknown ids are skipped so that extra fields do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, fieldIndex);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, rawIndex);
        return new ServiceRecord(code, label, enabled, packageName);
    }

    public final Object[] newArray(int range) {
        return new ServiceRecord[range];
    }
}
