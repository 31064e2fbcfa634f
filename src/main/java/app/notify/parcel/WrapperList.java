/*
 * Pairs an array of WrapperItem with an int and writes them as SafeParcel fields 1 and 2.
 * WrapperListCreator reads them back, using WrapperItem.CREATOR for the array. Equality compares
 * the array element by element and the int by value. hashCode combines Arrays.hashCode of the
 * array with the int, so equal instances hash alike.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class WrapperList extends AbstractSafeParcelable {
    private WrapperItem[] items;
    private int version;

    private WrapperList() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WrapperList)) {
            return false;
        }
        WrapperList data = (WrapperList) obj;
        return Arrays.equals(items, data.items) && Objects.equal(version, data.version);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Arrays.hashCode(items), version);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // The typed array goes first as field 1 and the int follows as field 2. A null array is
        // omitted.
        SafeParcelWriter.writeTypedArray(parcel, 1, items, flags, false);
        SafeParcelWriter.writeInt(parcel, 2, version);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    WrapperList(WrapperItem[] items, int version) {
        this.items = items;
        this.version = version;
    }

    public static final Parcelable.Creator<WrapperList> CREATOR = new WrapperListCreator();
}
