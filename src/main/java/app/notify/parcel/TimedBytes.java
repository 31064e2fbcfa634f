/*
 * Pairs a byte array with a long timestamp and carries both across a Parcel as SafeParcel field
 * ids 1 and 2, read back by TimedBytesCreator. ItemList2 holds these pairs in a typed array.
 * equals compares the bytes by content, and hashCode uses the content hash of the bytes together
 * with the timestamp.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class TimedBytes extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedBytes> CREATOR = new TimedBytesCreator();
    private byte[] data;
    private long timestamp;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TimedBytes) {
            TimedBytes timedBytes = (TimedBytes) obj;
            // Two entries match only when their bytes are equal element by element and their
            // timestamps are equal; the long is boxed for Objects.equal.
            if (Arrays.equals(this.data, timedBytes.data) && Objects.equal(this.timestamp, timedBytes.timestamp)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The content hash of the bytes, rather than the array's identity hash, keeps hashCode
        // consistent with equals.
        return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.data)), this.timestamp);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 1, this.data, false);
        // writeLong always writes the timestamp, even 0, while a null data array is left out.
        SafeParcelWriter.writeLong(parcel, 2, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private TimedBytes() {
    }

    TimedBytes(byte[] data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }
}
