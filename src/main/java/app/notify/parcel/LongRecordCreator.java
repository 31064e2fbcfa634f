/*
 * Rebuilds a LongRecord by reading field 1 as a long, skipping other ids, up to the header's end
 * offset.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If field 1 is absent, the value stays 0L. The ensureAtEnd call after the loop throws if
        // reading did not stop exactly at the declared end.
        long value = 0L;

        int index = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < index) {
            int attr = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(attr)) {
                case 1:
                    value = SafeParcelReader.readLong(parcel, attr);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, attr);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, index);
        return new LongRecord(value);
    }

    @Override
    public final Object[] newArray(int range) {
        return new LongRecord[range];
    }
}
