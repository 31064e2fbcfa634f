/*
 * Combines a nested IntRecord and a String label into a parcelable record written as fields 1 and
 * 2 and read back by NestedRecordCreator. Equality and hashing cover both fields, and either one
 * may be null.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NestedRecord extends AbstractSafeParcelable {

    private IntRecord info;
    private String label;

    public static final Parcelable.Creator<NestedRecord> CREATOR = new NestedRecordCreator();

    private NestedRecord() {

    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NestedRecord)) {
            return false;
        }
        NestedRecord that =
                (NestedRecord) object;
        // Objects.equal treats two nulls as equal, so records that both lack info or label still
        // compare equal on that field.
        return Objects.equal(this.info, that.info) && Objects.equal(this.label, that.label);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.info, this.label);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The nested IntRecord writes its own object header inside field 1; a null info is omitted
        // because of false.
        SafeParcelWriter.writeParcelable(parcel, 1, this.info, i, false);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    NestedRecord(IntRecord info, String label) {
        this.info = info;
        this.label = label;
    }
}
