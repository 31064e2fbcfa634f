/*
 * Rebuilds a NotificationEntry from a SafeParcel object by switching on each field id until the
 * header's end offset, then calling the package-private constructor in id order. Id 8 is decoded
 * as a whole nested DetailedNotification through its CREATOR.
 */
package app.notify.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NotificationEntryCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String title = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // code stays 0 when id 1 is missing; a parcel holding only id 2 gives code 0, a title, and
        // the other six fields null.
        int code = 0;
        Bitmap icon = null;
        Bitmap largeIcon = null;
        String text = null;
        String subText = null;
        PendingIntent pendingIntent = null;
        DetailedNotification detailedNotification = null;
        // Fields may come in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    icon = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                    break;
                case 4:
                    largeIcon = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                    break;
                case 5:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    subText = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 8:
                    // The nested read consumes exactly the nested object's bytes, leaving the
                    // position at the next field header of this entry.
                    detailedNotification = SafeParcelReader.createParcelable(parcel, header, DetailedNotification.CREATOR);
                    break;
                default:
                    // Skipping by recorded size lets parcels with ids beyond 8 still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws a parse error when the fields did not end exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NotificationEntry(code, title, icon, largeIcon, text, subText, pendingIntent, detailedNotification);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new NotificationEntry[i];
    }
}
