/*
 * Rebuilds a BytesRecord from a parcel by reading field 1 as a byte array and skipping any other
 * field ids up to the header's end offset.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BytesRecordCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        byte[] bytes = null;
        int index = SafeParcelReader.validateObjectHeader(parcel);
        // If field 1 never appears, bytes stays null. The ensureAtEnd call after the loop throws
        // if reading stopped anywhere other than the declared end.
        while (parcel.dataPosition() < index) {
            int attr = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(attr)) {
                case 1:
                    bytes = SafeParcelReader.createByteArray(parcel, attr);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, attr);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, index);
        return new BytesRecord(bytes);
    }

    public final Object[] newArray(int range) {
        return new BytesRecord[range];
    }
}
