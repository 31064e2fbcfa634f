package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectUtils;
import serial.ParcelWriter;
import serial.ParcelableBase;

/**
 * A single int written as field 1, decoded by SingleIntCreator.
 */
public final class IdValue extends ParcelableBase {
    private int value;

    private IdValue() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdValue)) {
            return false;
        }
        IdValue holder = (IdValue) obj;
        // Equality uses only the int value.
        return ObjectUtils.equal(value, holder.value);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.begin(parcel);
        // Field id 1 must match what SingleIntCreator reads.
        ParcelWriter.writeInt(parcel, 1, value);
        ParcelWriter.finish(parcel, position);
    }

    IdValue(int value) {
        this.value = value;
    }

    /**
     * Reading is done by SingleIntCreator, which must produce IdValue.
     */
    public static final Parcelable.Creator<IdValue> CREATOR = new SingleIntCreator();
}
