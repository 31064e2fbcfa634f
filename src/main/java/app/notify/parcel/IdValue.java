/*
 * Holds one int and writes it as SafeParcel field 1, and its CREATOR is a SingleIntCreator. Two
 * instances are equal when their ints match. NotificationInfo embeds it as its own field 1.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IdValue extends AbstractSafeParcelable {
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
        return Objects.equal(value, holder.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 has to match what the CREATOR reads. An int is always written, so this field
        // has no null case.
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    IdValue(int value) {
        this.value = value;
    }

    public static final Parcelable.Creator<IdValue> CREATOR = new SingleIntCreator();
}
