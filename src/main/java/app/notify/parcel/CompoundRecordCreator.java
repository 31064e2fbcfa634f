/*
 * Rebuilds a CompoundRecord by reading tagged fields up to the end offset from the object header.
 * Field 1 is the int code, field 2 is a StringPair and field 3 is a NestedRecord, and the last two
 * are built by their own CREATORs.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CompoundRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults apply when a field is absent: code stays 0 and both nested records stay
        // null.
        int code = 0;
        StringPair info = null;
        NestedRecord extra = null;

        int index = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < index) {
            int attr = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(attr)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, attr);
                    break;
                case 2:
                    info = SafeParcelReader.createParcelable(parcel, attr, StringPair.CREATOR);
                    break;
                case 3:
                    extra = SafeParcelReader.createParcelable(parcel, attr, NestedRecord.CREATOR);
                    break;
                // Unknown ids are skipped, so newer writers with extra fields can still be read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, attr);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, index);
        return new CompoundRecord(code, info, extra);
    }

    @Override
    public final Object[] newArray(int range) {
        return new CompoundRecord[range];
    }
}
