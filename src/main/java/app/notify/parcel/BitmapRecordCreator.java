/*
 * Rebuilds a NotificationBundle from a parcel. Field 1 is a NotificationEntry array, and fields 2
 * and 3 are two bitmaps, each read only if present. Reading runs up to the end offset from the
 * object header and finishes with a check that it stopped exactly there.
 */
package app.notify.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapRecordCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        NotificationEntry[] entries = null;
        Bitmap bitmap1 = null;
        Bitmap bitmap2 = null;
        int index = SafeParcelReader.validateObjectHeader(parcel);
        // Each header carries its field id, so fields may arrive in any order. Any of the three
        // that is missing stays null, and unknown ids are skipped.
        while (parcel.dataPosition() < index) {
            int attr = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(attr)) {
                case 1:
                    entries = SafeParcelReader.createTypedArray(parcel, attr, NotificationEntry.CREATOR);
                    break;
                case 2:
                    bitmap1 = SafeParcelReader.createParcelable(parcel, attr, Bitmap.CREATOR);
                    break;
                case 3:
                    bitmap2 = SafeParcelReader.createParcelable(parcel, attr, Bitmap.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, attr);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, index);
        return new NotificationBundle(entries, bitmap1, bitmap2);
    }

    public final Object[] newArray(int range) {
        // Returns NotificationBundle arrays to match the type that createFromParcel builds.
        return new NotificationBundle[range];
    }
}
