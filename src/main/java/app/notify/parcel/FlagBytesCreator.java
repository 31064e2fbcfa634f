/*
 * Rebuilds a FlagBytes from a SafeParcel object, reading a boolean from field id 1 and a byte
 * array from field id 2 until the header's end offset. A missing id leaves false or null, and
 * other ids are skipped.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagBytesCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        boolean flag = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch on the field id; if an id repeats, the later value
            // wins.
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                }
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Parsing fails here unless the read position lands exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagBytes(flag, bytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new FlagBytes[i];
    }
}
