package app.notify.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Mirrors NotificationEntry.writeToParcel ids 1 to 8; a type mismatch on any id misreads the
 * parcel.
 */
public final class NotificationEntryCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String title = null;
        int end = SafeParcelReader.C(parcel);
        int code = 0;
        Bitmap icon = null;
        Bitmap largeIcon = null;
        String text = null;
        String subText = null;
        PendingIntent pendingIntent = null;
        DetailedNotification detailedNotification = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            // Dispatches on the field id taken from the header; the header also carries the field
            // length used for skipping.
            switch (SafeParcelReader.l(header)) {
                case 1:
                    code = SafeParcelReader.v(parcel, header);
                    break;
                case 2:
                    title = SafeParcelReader.f(parcel, header);
                    break;
                case 3:
                    // Ids 3 and 4 both decode Bitmaps; swapping them silently swaps the icon and
                    // large icon.
                    icon = SafeParcelReader.e(parcel, header, Bitmap.CREATOR);
                    break;
                case 4:
                    largeIcon = SafeParcelReader.e(parcel, header, Bitmap.CREATOR);
                    break;
                case 5:
                    text = SafeParcelReader.f(parcel, header);
                    break;
                case 6:
                    subText = SafeParcelReader.f(parcel, header);
                    break;
                case 7:
                    pendingIntent = SafeParcelReader.e(parcel, header, PendingIntent.CREATOR);
                    break;
                case 8:
                    // Recurses into DetailedNotificationCreator through its CREATOR.
                    detailedNotification = SafeParcelReader.e(parcel, header, DetailedNotification.CREATOR);
                    break;
                default:
                    // Skipping unknown ids keeps older readers working against newer writers.
                    SafeParcelReader.B(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new NotificationEntry(code, title, icon, largeIcon, text, subText, pendingIntent, detailedNotification);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new NotificationEntry[i];
    }
}
