/*
 * Carries a boolean and a byte array through a Parcel as SafeParcel fields 1 and 2. Its CREATOR is
 * a FlagBytesCreator, which must read those same ids back. Equality compares the flag and the
 * array contents element by element, and hashCode uses Arrays.hashCode so that equal contents give
 * equal hashes.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BinaryPayload extends AbstractSafeParcelable {
    private boolean flag;
    private byte[] data;

    private BinaryPayload() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BinaryPayload)) {
            return false;
        }
        BinaryPayload data = (BinaryPayload) obj;
        return Objects.equal(flag, data.flag) &&
                Arrays.equals(this.data, data.data);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(flag, Arrays.hashCode(data));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, flag);
        // Because the last argument is false, a null array is omitted rather than written.
        SafeParcelWriter.writeByteArray(parcel, 2, data, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    BinaryPayload(boolean flag, byte[] data) {
        this.flag = flag;
        this.data = data;
    }

    public static final Parcelable.Creator<BinaryPayload> CREATOR = new FlagBytesCreator();
}
