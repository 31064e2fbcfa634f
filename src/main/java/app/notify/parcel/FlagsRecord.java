/*
 * Pairs a boolean with an int array in a parcelable record written as fields 1 and 2. Its CREATOR
 * is a FlagSetCreator, which has to read those same field ids.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class FlagsRecord extends AbstractSafeParcelable {

    private boolean enabled;
    private int[] ids;

    public static final Parcelable.Creator<FlagsRecord> CREATOR = new FlagSetCreator();

    private FlagsRecord() {
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FlagsRecord)) {
            return false;
        }
        FlagsRecord record =
                (FlagsRecord) object;
        // The array is compared by contents, so distinct arrays holding the same ids in the same
        // order are equal, and a different order makes the records unequal.
        return Objects.equal(this.enabled, record.enabled) &&
                Arrays.equals(this.ids, record.ids);
    }

    @Override
    public final int hashCode() {
        // Hashes the array's contents rather than its identity so that hashCode stays consistent
        // with equals.
        return Objects.hashCode(this.enabled, Arrays.hashCode(this.ids));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int code = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // With false, a null ids array is omitted from the parcel instead of being written as
        // null.
        SafeParcelWriter.writeIntArray(parcel, 2, this.ids, false);
        SafeParcelWriter.finishObjectHeader(parcel, code);
    }

    FlagsRecord(boolean flag, int[] set) {
        this.enabled = flag;
        this.ids = set;
    }
}
