/*
 * Reads a WrapperList from a SafeParcel. Field 1 becomes a typed WrapperItem array, field 2
 * becomes the int, and other ids are skipped. ensureAtEnd checks that the read ended at the end
 * offset given by the object header.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WrapperListCreator implements Parcelable.Creator<WrapperList> {
    @Override
    public final WrapperList createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for missing fields are a null array and 0.
        WrapperItem[] items = null;
        int version = 0;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    items = SafeParcelReader.createTypedArray(parcel, f, WrapperItem.CREATOR);
                    break;
                case 2:
                    version = SafeParcelReader.readInt(parcel, f);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        // The read fails if the position is not exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new WrapperList(items, version);
    }

    @Override
    public final WrapperList[] newArray(int size) {
        return new WrapperList[size];
    }
}
