/*
 * Wraps a byte array as a parcelable record that is written as field 1 and read back by
 * BytesRecordCreator. Equality and hashing go by the bytes' contents, not by array identity.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class BytesRecord extends AbstractSafeParcelable {

    private byte[] data;

    public static final Parcelable.Creator<BytesRecord> CREATOR = new BytesRecordCreator();

    private BytesRecord() {

    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BytesRecord)) {
            return false;
        }
        BytesRecord compound =
                (BytesRecord) object;
        return Arrays.equals(this.data, compound.data);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Arrays.hashCode(this.data));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader so that the header can record
        // the object's length.
        int code = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null array is not written, and reading such a parcel yields a record whose
        // data is null.
        SafeParcelWriter.writeByteArray(parcel, 1, this.data, false);
        SafeParcelWriter.finishObjectHeader(parcel, code);
    }

    BytesRecord(byte[] bytes) {
        this.data = bytes;
    }
}
