/*
 * Holds two strings that are written as SafeParcel fields 1 and 2 and rebuilt by
 * StringPairCreator. Equality and hashing use both strings, and Objects.equal treats two nulls as
 * equal.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringPair extends AbstractSafeParcelable {
    private String first;
    private String second;

    private StringPair() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair record = (StringPair) obj;
        return Objects.equal(first, record.first) && Objects.equal(second, record.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(first, second);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Either string may be null. With the false argument a null string is left out, and the
        // reader then keeps its null default. Ids 1 and 2 must stay in step with
        // StringPairCreator.
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
}
