/*
 * Rebuilds a StringPair from a SafeParcel. Field 1 fills the first string, field 2 fills the
 * second and other ids are skipped. ensureAtEnd then checks that the read finished at the end
 * offset from the object header.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator<StringPair> {
    @Override
    public final StringPair createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Both strings stay null unless their field appears. The fields may arrive in any order,
        // because each one is matched by id.
        String str1 = null;
        String str2 = null;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    str1 = SafeParcelReader.createString(parcel, f);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, f);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new StringPair(str1, str2);
    }

    @Override
    public final StringPair[] newArray(int size) {
        return new StringPair[size];
    }
}
