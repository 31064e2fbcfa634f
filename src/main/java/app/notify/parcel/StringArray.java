package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import common.ObjectUtils;
import serial.ParcelWriter;
import serial.ParcelableBase;

/**
 * Wraps a string array sent as SafeParcelable field 1.
 */
public final class StringArray extends ParcelableBase {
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
        // Compares contents, not array identity, so copies with the same strings are equal.
        return Arrays.equals(values, wrapper.values);
    }

    @Override
    public final int hashCode() {
        // Hashes the content hash so it stays consistent with equals.
        return ObjectUtils.hash(Arrays.hashCode(values));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.begin(parcel);
        // With false, a null array writes no field and is read back as null.
        ParcelWriter.writeStringArray(parcel, 1, values, false);
        ParcelWriter.finish(parcel, position);
    }

    StringArray(String[] values) {
        this.values = values;
    }

    public static final Parcelable.Creator<StringArray> CREATOR = new StringArrayCreator();
}
