/*
 * Bundles an int code with a StringPair and a NestedRecord into one parcelable record. It is
 * written as fields 1, 2 and 3 and read back by CompoundRecordCreator. Equality and hashing cover
 * all three fields and compare the nested records through their own equals.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CompoundRecord extends AbstractSafeParcelable {

    private int code;
    private StringPair info;
    private NestedRecord extra;

    public static final Parcelable.Creator<CompoundRecord> CREATOR = new CompoundRecordCreator();

    private CompoundRecord() {
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CompoundRecord)) {
            return false;
        }
        CompoundRecord compound = (CompoundRecord) object;
        // Objects.equal boxes the code and treats two nulls as equal, so records whose info and
        // extra are both null can still be equal.
        return Objects.equal(this.code, compound.code) &&
                Objects.equal(this.info, compound.info) &&
                Objects.equal(this.extra, compound.extra);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.code, this.info, this.extra);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int code = SafeParcelWriter.beginObjectHeader(parcel);
        // These field numbers must match the cases in CompoundRecordCreator; changing one side
        // without the other loses that value on read.
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        // Passing false leaves a null nested record out of the parcel entirely.
        SafeParcelWriter.writeParcelable(parcel, 2, this.info, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.extra, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, code);
    }

    CompoundRecord(int code, StringPair info, NestedRecord extra) {
        this.code = code;
        this.info = info;
        this.extra = extra;
    }
}
