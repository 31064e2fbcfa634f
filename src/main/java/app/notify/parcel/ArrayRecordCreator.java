/*
 * Rebuilds an ArrayRecord from a parcel. It reads tagged fields up to the end offset taken from
 * the object header and keeps field 1 as the NotificationInfo array.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ArrayRecordCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        NotificationInfo[] items = null;
        int index = SafeParcelReader.validateObjectHeader(parcel);
        // Unknown field ids are skipped so that parcels with extra fields still read; if field 1
        // is absent, items stays null.
        while (parcel.dataPosition() < index) {
            int attr = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(attr)) {
                case 1:
                    items = SafeParcelReader.createTypedArray(parcel, attr, NotificationInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, attr);
            }
        }
        // Throws unless reading stopped exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, index);
        return new ArrayRecord(items);
    }

    public final Object[] newArray(int range) {
        return new ArrayRecord[range];
    }
}
