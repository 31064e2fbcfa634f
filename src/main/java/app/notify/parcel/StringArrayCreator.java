/*
 * Reads a StringArray from a SafeParcel. Field 1 becomes the string array and other ids are
 * skipped. ensureAtEnd checks that the read ended exactly at the end offset from the object
 * header.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringArrayCreator implements Parcelable.Creator<StringArray> {
    @Override
    public final StringArray createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Left null when field 1 is absent.
        String[] strings = null;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    // The whole array is read from this one field.
                    strings = SafeParcelReader.createStringArray(parcel, f);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new StringArray(strings);
    }

    @Override
    public final StringArray[] newArray(int size) {
        return new StringArray[size];
    }
}
