/*
 * Holds one int that crosses a Parcel as SafeParcel field 1 and is read back by IntValueCreator.
 * It can also be built a second way: ValueBuilder makes an empty instance through the tag
 * constructor and then sets the value through assignValue. For that reason the field is not final.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntValue extends AbstractSafeParcelable {
    private int value;

    private IntValue() {
    }

    /**
     * Package-private setter used by ValueBuilder. It changes the given instance in place, so any
     * holder of that instance sees the new value.
     */
    static void assignValue(IntValue record, int value) {
        record.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        IntValue holder = (IntValue) obj;
        return Objects.equal(value, holder.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the case in IntValueCreator.
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    IntValue(int value) {
        this.value = value;
    }

    // Lets ValueBuilder create an empty instance.
    IntValue(ConstructorTag tag) {
    }

    public static final Parcelable.Creator<IntValue> CREATOR = new IntValueCreator();
}
