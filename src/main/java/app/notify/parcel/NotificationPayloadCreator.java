/*
 * Rebuilds a NotificationPayload from a SafeParcel object, reading ids 1 and 2 as strings, 3 as a
 * boolean, 4 as a byte array and 5 as an int, and skipping any other id. A missing id leaves null,
 * false or 0 as its value.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NotificationPayloadCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String title = null;
        byte[] bytes = null;
        int count = 0;
        String subtitle = null;
        boolean enabled = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // The nested ifs test ids 1 to 5 in turn and act as a switch; if an id repeats, the
            // later value overwrites the earlier one.
            if (field != 1) {
                if (field != 2) {
                    if (field != 3) {
                        if (field != 4) {
                            if (field != 5) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                count = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                        }
                    } else {
                        enabled = SafeParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    subtitle = SafeParcelReader.createString(parcel, header);
                }
            } else {
                title = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws a parse error unless the read position ends exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NotificationPayload(title, subtitle, enabled, bytes, count);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new NotificationPayload[i];
    }
}
