/*
 * Wraps a single long as a parcelable record written as field 1 and read back by
 * LongRecordCreator. Equality and hashing use only that value.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LongRecord extends AbstractSafeParcelable {

    private long value;

    public static final Parcelable.Creator<LongRecord> CREATOR = new LongRecordCreator();

    private LongRecord() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongRecord)) {
            return false;
        }
        LongRecord that = (LongRecord) other;
        // Both longs are boxed and compared by value, so records holding the same number are
        // equal.
        return Objects.equal(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // This field id must stay 1 to match the case in LongRecordCreator.
        SafeParcelWriter.writeLong(parcel, 1, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    LongRecord(long value) {
        this.value = value;
    }
}
