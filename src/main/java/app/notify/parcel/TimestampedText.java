/*
 * Holds a string, a long and a second string, written as SafeParcel fields 1, 2 and 3 and read
 * back by TimestampedTextCreator. TimedTokenList carries arrays of these. Equality and hashing
 * cover all three values, so the array comparisons in TimedTokenList depend on them.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TimestampedText extends AbstractSafeParcelable {
    private String text;
    private long timestamp;
    private String label;

    private TimestampedText() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampedText)) {
            return false;
        }
        TimestampedText entry = (TimestampedText) obj;
        return Objects.equal(text, entry.text) &&
                Objects.equal(timestamp, entry.timestamp) && Objects.equal(label, entry.label);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(text, timestamp, label);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, text, false);
        // The long is always written. The strings on either side of it are omitted when null
        // because of the false argument. Ids 1 to 3 must match TimestampedTextCreator.
        SafeParcelWriter.writeLong(parcel, 2, timestamp);
        SafeParcelWriter.writeString(parcel, 3, label, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    TimestampedText(String text, long timestamp, String label) {
        this.text = text;
        this.timestamp = timestamp;
        this.label = label;
    }

    public static final Parcelable.Creator<TimestampedText> CREATOR = new TimestampedTextCreator();
}
