/*
 * Rebuilds a HeaderImage from a SafeParcel object: id 1 goes through HeaderData.CREATOR, id 2
 * through Bitmap.CREATOR, and all other ids are skipped. A field missing from the parcel stays
 * null in the result.
 */
package app.notify.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HeaderImageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        HeaderData headerData = null;
        Bitmap bitmap = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The loop is bounded by the end offset from the object header, so fields of the enclosing
        // parcel are never read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bitmap = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                }
            } else {
                headerData = SafeParcelReader.createParcelable(parcel, header, HeaderData.CREATOR);
            }
        }
        // Throws a parse error if the last field did not end exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new HeaderImage(headerData, bitmap);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new HeaderImage[i];
    }
}
