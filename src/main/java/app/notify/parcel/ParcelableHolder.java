/*
 * Wraps a single TimedTokenList and carries it across a Parcel as SafeParcel field id 1, read back
 * by ParcelableHolderCreator. equals and hashCode both delegate to the wrapped value, so two
 * holders match when their payloads do.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new ParcelableHolderCreator();
    private TimedTokenList payload;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ParcelableHolder) {
            ParcelableHolder parcelableHolder = (ParcelableHolder) obj;
            // Two holders with null payloads are equal; otherwise equality rests on
            // TimedTokenList's own equals.
            return Objects.equal(this.payload, parcelableHolder.payload);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.payload);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The payload is written with its own nested object header, or not at all when it is null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.payload, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private ParcelableHolder() {
    }

    ParcelableHolder(TimedTokenList timedTokenList) {
        this.payload = timedTokenList;
    }
}
