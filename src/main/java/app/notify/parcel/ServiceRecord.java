/*
 * Stores a code, a label, an enabled flag and a tag as a parcelable record written as fields 1 to
 * 4 and read back by ServiceRecordCreator. Equality and hashing use all four fields.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ServiceRecord extends AbstractSafeParcelable {

    private int code;
    private String label;
    private boolean enabled;
    private String tag;

    public static final Parcelable.Creator<ServiceRecord> CREATOR = new ServiceRecordCreator();

    private ServiceRecord() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ServiceRecord)) {
            return false;
        }

        ServiceRecord that = (ServiceRecord) other;
        // Objects.equal treats two null strings as equal and boxes the int and boolean, so only
        // matching values in all four fields make records equal.
        return Objects.equal(this.code, that.code) &&
                Objects.equal(this.label, that.label) &&
                Objects.equal(this.enabled, that.enabled) &&
                Objects.equal(this.tag, that.tag);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.code, this.label, this.enabled, this.tag);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 4 must match the cases in ServiceRecordCreator, where field 4 is read
        // into packageName and passed as tag.
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        // With false, a null label or tag is left out of the parcel and reads back as null.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        SafeParcelWriter.writeString(parcel, 4, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    ServiceRecord(int code, String label, boolean enabled, String tag) {
        this.code = code;
        this.label = label;
        this.enabled = enabled;
        this.tag = tag;
    }
}
