/*
 * Pairs an int with an array of TimestampedText and writes them as SafeParcel fields 1 and 2,
 * which TimedTokenListCreator reads back. The count is stored as given, not taken from the array
 * length. Equality compares the int, and compares the array element by element through
 * TimestampedText.equals. hashCode uses Arrays.hashCode so that it agrees with that comparison.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TimedTokenList extends AbstractSafeParcelable {
    private int count;
    private TimestampedText[] entries;

    private TimedTokenList() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedTokenList)) {
            return false;
        }
        TimedTokenList data = (TimedTokenList) obj;
        return Objects.equal(count, data.count) &&
                Arrays.equals(entries, data.entries);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(count, Arrays.hashCode(entries));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, count);
        // Each entry is written through TimestampedText's own writeToParcel. A null array is
        // omitted.
        SafeParcelWriter.writeTypedArray(parcel, 2, entries, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    TimedTokenList(int count, TimestampedText[] entries) {
        this.count = count;
        this.entries = entries;
    }

    public static final Parcelable.Creator<TimedTokenList> CREATOR = new TimedTokenListCreator();
}
