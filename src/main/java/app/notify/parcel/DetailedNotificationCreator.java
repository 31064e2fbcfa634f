/*
 * Rebuilds a DetailedNotification from a SafeParcel object by reading fields until the end offset
 * in the object header, routing each field id to its local variable and then calling the
 * package-private constructor once. Ids that never appear keep null, so a parcel holding only ids
 * 1 and 9 yields an object with title and action set and the other seven fields null.
 */
package app.notify.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DetailedNotificationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String title = null;
        // validateObjectHeader checks the object header and returns the position just past this
        // object; the loop below uses it as its bound.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        String subtext = null;
        PendingIntent pendingIntent = null;
        String label = null;
        PendingIntent pendingIntent2 = null;
        Bitmap largeIcon = null;
        Bitmap[] images = null;
        ServiceRecord serviceRecord = null;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    subtext = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Id 4 is the content intent and id 6 is the delete intent; the constructor
                    // call keeps this order.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    pendingIntent2 = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 7:
                    largeIcon = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                    break;
                case 8:
                    // createTypedArray builds the Bitmap array through Bitmap.CREATOR, matching
                    // writeTypedArray on the writing side.
                    images = SafeParcelReader.createTypedArray(parcel, header, Bitmap.CREATOR);
                    break;
                case 9:
                    serviceRecord = SafeParcelReader.createParcelable(parcel, header, ServiceRecord.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so a parcel from a writer
                    // with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd fails with a parse error if reading did not stop exactly at the end offset,
        // for example when a field overran its recorded size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DetailedNotification(title, text, subtext, pendingIntent, label, pendingIntent2, largeIcon, images, serviceRecord);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Supplies a typed array of the requested size for Parcel when it reads arrays of this
        // type.
        return new DetailedNotification[i];
    }
}
