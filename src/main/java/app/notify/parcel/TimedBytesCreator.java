/*
 * Rebuilds a TimedBytes from a SafeParcel object, reading a byte array from field id 1 and a long
 * timestamp from field id 2 until the header's end offset. Other ids are skipped, and missing ones
 * leave null or 0.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimedBytesCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] data = null;
        // A parcel holding only id 1 yields the bytes with timestamp 0.
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    timestamp = SafeParcelReader.readLong(parcel, header);
                }
            } else {
                data = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        // Throws a parse error unless the read position ends exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimedBytes(data, timestamp);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TimedBytes[i];
    }
}
