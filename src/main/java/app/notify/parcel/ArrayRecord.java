/*
 * Wraps a NotificationInfo array as a parcelable record that is written as field 1 and read back
 * by ArrayRecordCreator. Equality and hashing compare the array's elements rather than the array's
 * identity.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class ArrayRecord extends AbstractSafeParcelable {

    private NotificationInfo[] items;

    public static final Parcelable.Creator<ArrayRecord> CREATOR = new ArrayRecordCreator();

    private ArrayRecord() {

    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ArrayRecord)) {
            return false;
        }
        ArrayRecord record =
                (ArrayRecord) object;
        return Arrays.equals(this.items, record.items);
    }

    @Override
    public final int hashCode() {
        // Hashes the array's contents so that hashCode agrees with the Arrays.equals check in
        // equals.
        return Objects.hashCode(Arrays.hashCode(this.items));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be handed to finishObjectHeader, which fills in the
        // object's size, so these two calls must bracket every field write.
        int code = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null array is left out of the parcel, so the creator's items stays
        // null on read.
        SafeParcelWriter.writeTypedArray(parcel, 1, this.items, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, code);
    }

    ArrayRecord(NotificationInfo[] arr) {
        this.items = arr;
    }
}
