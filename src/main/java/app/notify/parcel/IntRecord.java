/*
 * Wraps a single int code as a parcelable record written as field 1, with equality and hashing
 * based on that value alone.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntRecord extends AbstractSafeParcelable {

    private int code;

    public static final Parcelable.Creator<IntRecord> CREATOR = new IntHolderCreator();

    private IntRecord() {

    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntRecord)) {
            return false;
        }
        IntRecord record =
                (IntRecord) object;
        // Objects.equal boxes both ints and compares them by value.
        return Objects.equal(this.code, record.code);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.code);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here must go to finishObjectHeader so that the header's size
        // covers the int written in between.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    IntRecord(int code) {
        this.code = code;
    }
}
