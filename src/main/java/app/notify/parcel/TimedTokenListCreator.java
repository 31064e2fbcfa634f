/*
 * Reads a TimedTokenList from a SafeParcel. Field 1 gives the int, field 2 gives a typed array
 * built with TimestampedText.CREATOR, and other ids are skipped. ensureAtEnd confirms that the
 * read ended at the object's end offset.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimedTokenListCreator implements Parcelable.Creator<TimedTokenList> {
    @Override
    public final TimedTokenList createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for missing fields are 0 for the count and null for the entries. Nothing here
        // checks the count against the array length.
        int count = 0;
        TimestampedText[] entries = null;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    count = SafeParcelReader.readInt(parcel, f);
                    break;
                case 2:
                    entries = SafeParcelReader.createTypedArray(parcel, f, TimestampedText.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new TimedTokenList(count, entries);
    }

    @Override
    public final TimedTokenList[] newArray(int size) {
        return new TimedTokenList[size];
    }
}
