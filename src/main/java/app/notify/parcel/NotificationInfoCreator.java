/*
 * Rebuilds a NotificationInfo from a SafeParcel. It reads field headers until the end offset
 * returned by validateObjectHeader and routes ids 1 to 10 to locals typed like the writer's
 * fields. Any other id is skipped. Before calling the ten-argument constructor, ensureAtEnd checks
 * that the read stopped exactly at the end.
 */
package app.notify.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NotificationInfoCreator implements Parcelable.Creator<NotificationInfo> {
    @Override
    public final NotificationInfo createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Every object local starts as null, so a field the writer omitted stays null.
        IdValue sender = null;
        String title = null;
        String subtitle = null;
        String summary = null;
        Bitmap largeIcon = null;
        String ticker = null;
        PendingIntent contentIntent = null;
        String tag = null;
        Bitmap bigIcon = null;
        // This is the same literal the private NotificationInfo constructor assigns. It is kept
        // when field 10 is absent.
        int styleFlags = 14343392;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    // Nested values are decoded with each type's own CREATOR: IdValue here, Bitmap
                    // for fields 5 and 9, and PendingIntent for field 7.
                    sender = SafeParcelReader.createParcelable(parcel, f, IdValue.CREATOR);
                    break;
                case 2:
                    title = SafeParcelReader.createString(parcel, f);
                    break;
                case 3:
                    subtitle = SafeParcelReader.createString(parcel, f);
                    break;
                case 4:
                    summary = SafeParcelReader.createString(parcel, f);
                    break;
                case 5:
                    largeIcon = SafeParcelReader.createParcelable(parcel, f, Bitmap.CREATOR);
                    break;
                case 6:
                    ticker = SafeParcelReader.createString(parcel, f);
                    break;
                case 7:
                    contentIntent = SafeParcelReader.createParcelable(parcel, f, PendingIntent.CREATOR);
                    break;
                case 8:
                    tag = SafeParcelReader.createString(parcel, f);
                    break;
                case 9:
                    bigIcon = SafeParcelReader.createParcelable(parcel, f, Bitmap.CREATOR);
                    break;
                case 10:
                    styleFlags = SafeParcelReader.readInt(parcel, f);
                    break;
                default:
                    // Unknown ids are skipped using the size stored in their header. This way
                    // extra fields from a writer do not throw the later fields out of alignment.
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new NotificationInfo(sender, title, subtitle, summary, largeIcon, ticker, contentIntent, tag, bigIcon, styleFlags);
    }

    @Override
    public final NotificationInfo[] newArray(int size) {
        return new NotificationInfo[size];
    }
}
