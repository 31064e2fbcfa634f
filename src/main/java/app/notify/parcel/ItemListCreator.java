/*
 * Reads an ItemList from a SafeParcel. Field 2 is decoded as a typed HeaderImage array and every
 * other id is skipped. ensureAtEnd then checks that the read ended at the object's end offset.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemListCreator implements Parcelable.Creator<ItemList> {
    @Override
    public final ItemList createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent, which matches a null array on the writing side.
        HeaderImage[] images = null;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 2:
                    images = SafeParcelReader.createTypedArray(parcel, f, HeaderImage.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new ItemList(images);
    }

    @Override
    public final ItemList[] newArray(int size) {
        return new ItemList[size];
    }
}
