/*
 * Wraps an array of HeaderImage and writes it as a typed array in SafeParcel field 2.
 * ItemListCreator reads it back with HeaderImage.CREATOR. Equality is element by element through
 * Arrays.equals, so it relies on HeaderImage's own equals, and hashCode follows the same contents.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ItemList extends AbstractSafeParcelable {
    private HeaderImage[] items;

    private ItemList() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemList)) {
            return false;
        }
        ItemList data = (ItemList) obj;
        return Arrays.equals(items, data.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Arrays.hashCode(items));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 2, not 1, is the id ItemListCreator checks, and no field 1 is written. A null
        // array is left out because of the false argument.
        SafeParcelWriter.writeTypedArray(parcel, 2, items, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    ItemList(HeaderImage[] items) {
        this.items = items;
    }

    public static final Parcelable.Creator<ItemList> CREATOR = new ItemListCreator();
}
