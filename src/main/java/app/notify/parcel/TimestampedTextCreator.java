/*
 * Rebuilds a TimestampedText from a SafeParcel. Field 1 is the text, field 2 is the long, field 3
 * is the label, and other ids are skipped. ensureAtEnd checks that the read stopped at the end
 * offset from the object header.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimestampedTextCreator implements Parcelable.Creator<TimestampedText> {
    @Override
    public final TimestampedText createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        // Defaults for absent fields are null for the strings and 0 for the long.
        long timestamp = 0;
        String label = null;
        while (parcel.dataPosition() < position) {
            int f = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(f)) {
                case 1:
                    text = SafeParcelReader.createString(parcel, f);
                    break;
                case 2:
                    timestamp = SafeParcelReader.readLong(parcel, f);
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, f);
                    break;
                default:
                    // Skipping uses the size recorded in the field header, so the loop stays
                    // aligned on the next field.
                    SafeParcelReader.skipUnknownField(parcel, f);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new TimestampedText(text, timestamp, label);
    }

    @Override
    public final TimestampedText[] newArray(int size) {
        return new TimestampedText[size];
    }
}
