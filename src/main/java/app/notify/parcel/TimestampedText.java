package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectUtils;
import serial.ParcelWriter;
import serial.ParcelableBase;

/**
 * Text, timestamp and label sent as fields 1, 2 and 3.
 */
public final class TimestampedText extends ParcelableBase {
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
        // All three fields must match, with nulls equal to each other.
        return ObjectUtils.equal(text, entry.text) &&
                ObjectUtils.equal(timestamp, entry.timestamp) && ObjectUtils.equal(label, entry.label);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(text, timestamp, label);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.begin(parcel);
        ParcelWriter.writeString(parcel, 1, text, false);
        // The timestamp is always written, so 0 and absent read back alike.
        ParcelWriter.writeLong(parcel, 2, timestamp);
        // A null label writes nothing and reads back null.
        ParcelWriter.writeString(parcel, 3, label, false);
        ParcelWriter.finish(parcel, position);
    }

    TimestampedText(String text, long timestamp, String label) {
        this.text = text;
        this.timestamp = timestamp;
        this.label = label;
    }

    public static final Parcelable.Creator<TimestampedText> CREATOR = new TimestampedTextCreator();
}
