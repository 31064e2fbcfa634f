/*
 * Rebuilds a ParcelableHolder from a SafeParcel object by decoding field id 1 through
 * TimedTokenList.CREATOR and skipping all other ids. If id 1 is absent, the holder's payload is
 * null.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableHolderCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        TimedTokenList timedTokenList = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The nested read moves the position past the whole TimedTokenList object, so the
                // loop resumes at the next field header.
                timedTokenList = SafeParcelReader.createParcelable(parcel, header, TimedTokenList.CREATOR);
            }
        }
        // Fails with a parse error if the read position does not end exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableHolder(timedTokenList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableHolder[i];
    }
}
