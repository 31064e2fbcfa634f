package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import common.ObjectUtils;
import serial.ParcelWriter;
import serial.ParcelableBase;

/**
 * Array of HeaderImage sent as field 2; no field 1 is written.
 */
public final class ItemList extends ParcelableBase {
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
        // Element-wise comparison using HeaderImage.equals.
        return Arrays.equals(items, data.items);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(Arrays.hashCode(items));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.begin(parcel);
        // Id 2 must match ItemListCreator; a null array writes no field.
        ParcelWriter.writeTypedArray(parcel, 2, items, flags, false);
        ParcelWriter.finish(parcel, position);
    }

    ItemList(HeaderImage[] items) {
        this.items = items;
    }

    public static final Parcelable.Creator<ItemList> CREATOR = new ItemListCreator();
}
