/*
 * Pairs a HeaderData with a Bitmap and carries both across a Parcel as SafeParcel field ids 1 and
 * 2, which HeaderImageCreator reads back. equals and hashCode both cover the same two fields.
 */
package app.notify.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class HeaderImage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HeaderImage> CREATOR = new HeaderImageCreator();
    private HeaderData header;
    private Bitmap image;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HeaderImage) {
            HeaderImage headerImage = (HeaderImage) obj;
            // Both fields go through Objects.equal, so two nulls count as equal and a null matches
            // only a null.
            if (Objects.equal(this.header, headerImage.header) && Objects.equal(this.image, headerImage.image)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.header, this.image);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A null header or image is written as nothing at all, because writeNull is false; the
        // reader then leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.header, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.image, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private HeaderImage() {
    }

    HeaderImage(HeaderData headerData, Bitmap bitmap) {
        this.header = headerData;
        this.image = bitmap;
    }
}
