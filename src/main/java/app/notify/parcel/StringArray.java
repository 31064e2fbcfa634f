/*
 * Wraps a String array that travels as SafeParcel field 1 and is read back by StringArrayCreator.
 * Equality compares the arrays element by element. Two wrappers around different arrays holding
 * the same strings are therefore equal and, through Arrays.hashCode, hash alike.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringArray extends AbstractSafeParcelable {
    private String[] values;

    private StringArray() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringArray)) {
            return false;
        }
        StringArray wrapper = (StringArray) obj;
        return Arrays.equals(values, wrapper.values);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Arrays.hashCode(values));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // A null array is omitted because of the false argument and reads back as null. Field id 1
        // must match StringArrayCreator.
        SafeParcelWriter.writeStringArray(parcel, 1, values, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    StringArray(String[] values) {
        this.values = values;
    }

    public static final Parcelable.Creator<StringArray> CREATOR = new StringArrayCreator();
}
