package app.notify.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Despite its name, it builds NotificationBundle objects from three fields.
 */
public final class BitmapRecordCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // Each field stays null if it is absent from the parcel.
        NotificationEntry[] entries = null;
        Bitmap bitmap1 = null;
        Bitmap bitmap2 = null;
        int index = SafeParcelReader.C(parcel);
        while (parcel.dataPosition() < index) {
            int attr = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.getFieldId(attr)) {
                case 1:
                    // Reads a typed array, each element built by NotificationEntry.CREATOR.
                    entries = SafeParcelReader.i(parcel, attr, NotificationEntry.CREATOR);
                    break;
                case 2:
                    // Fields 2 and 3 are both bitmaps; their order sets the constructor arguments.
                    bitmap1 = SafeParcelReader.e(parcel, attr, Bitmap.CREATOR);
                    break;
                case 3:
                    bitmap2 = SafeParcelReader.e(parcel, attr, Bitmap.CREATOR);
                    break;
                default:
                    SafeParcelReader.B(parcel, attr);
            }
        }
        // Verifies the read ended at the object end.
        SafeParcelReader.k(parcel, index);
        return new NotificationBundle(entries, bitmap1, bitmap2);
    }

    public final Object[] newArray(int range) {
        // The array type must match what createFromParcel returns.
        return new NotificationBundle[range];
    }
}
