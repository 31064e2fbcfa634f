/*
 * Wraps an array of TimedBytes and carries it across a Parcel as one typed array under field id 1,
 * which ItemListCreator2 reads back. equals and hashCode both work on the array's contents rather
 * than its identity.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class ItemList2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemList2> CREATOR = new ItemListCreator2();
    private TimedBytes[] items;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ItemList2) {
            // Element-wise comparison: two lists match when their arrays have equal TimedBytes at
            // each index, or when both arrays are null.
            return Arrays.equals(this.items, ((ItemList2) obj).items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing by Arrays.hashCode keeps hashCode consistent with the element-wise equals; a
        // null array hashes as 0 before being wrapped.
        return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.items)));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // writeTypedArray writes each element through its own writeToParcel, so every TimedBytes
        // carries its own object header.
        SafeParcelWriter.writeTypedArray(parcel, 1, this.items, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private ItemList2() {
    }

    ItemList2(TimedBytes[] items) {
        this.items = items;
    }
}
