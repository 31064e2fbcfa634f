/*
 * Groups an array of NotificationEntry objects with two bitmaps and carries them across a Parcel
 * as SafeParcel field ids 1 to 3. equals compares the entries array element by element and the
 * bitmaps through Objects.equal, and hashCode is built from the same three values.
 */
package app.notify.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class NotificationBundle extends AbstractSafeParcelable {
    /**
     * Android rebuilds a NotificationBundle from a Parcel through this field, so the creator it
     * refers to must read ids 1 to 3 as written in writeToParcel.
     */
    public static final Parcelable.Creator<NotificationBundle> CREATOR = new BitmapRecordCreator();
    private NotificationEntry[] entries;
    private Bitmap primaryImage;
    private Bitmap secondaryImage;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotificationBundle) {
            NotificationBundle notificationBundle = (NotificationBundle) obj;
            // Both entries arrays being null counts as equal, as does each pair of null bitmaps.
            if (Arrays.equals(this.entries, notificationBundle.entries) && Objects.equal(this.primaryImage, notificationBundle.primaryImage) && Objects.equal(this.secondaryImage, notificationBundle.secondaryImage)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The entries array is hashed by content to stay consistent with the element-wise equals
        // above.
        return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.entries)), this.primaryImage, this.secondaryImage);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each NotificationEntry is written with its own object header, and any nested
        // DetailedNotification is written inside that entry.
        SafeParcelWriter.writeTypedArray(parcel, 1, this.entries, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.primaryImage, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.secondaryImage, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private NotificationBundle() {
    }

    NotificationBundle(NotificationEntry[] entries, Bitmap primaryImage, Bitmap secondaryImage) {
        this.entries = entries;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }
}
