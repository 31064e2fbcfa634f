/*
 * Holds the title, texts, label, two PendingIntents, bitmaps and a ServiceRecord for one
 * notification, and carries them across a Parcel in the SafeParcel format. writeToParcel writes
 * each field under a fixed numeric id inside one object header, and DetailedNotificationCreator
 * reads those ids back and passes the values to the package-private constructor, so ids on both
 * sides must stay in step. equals and hashCode cover all nine fields and compare the images array
 * element by element, which keeps the two consistent.
 */
package app.notify.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class DetailedNotification extends AbstractSafeParcelable {
    /**
     * Android rebuilds a Parcelable through its public static CREATOR field, so this instance is
     * what turns the bytes written below back into an object.
     */
    public static final Parcelable.Creator<DetailedNotification> CREATOR = new DetailedNotificationCreator();
    private ServiceRecord action;
    private PendingIntent contentIntent;
    private PendingIntent deleteIntent;
    private Bitmap largeIcon;
    private Bitmap[] images;
    private String label;
    private String subtext;
    private String text;
    private String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DetailedNotification) {
            DetailedNotification detailedNotification = (DetailedNotification) obj;
            // Arrays.equals compares the images arrays element by element, so two separate arrays
            // with equal elements match, and a null array matches only another null array.
            if (Objects.equal(this.title, detailedNotification.title) && Objects.equal(this.text, detailedNotification.text) && Objects.equal(this.subtext, detailedNotification.subtext) && Objects.equal(this.contentIntent, detailedNotification.contentIntent) && Objects.equal(this.label, detailedNotification.label) && Objects.equal(this.deleteIntent, detailedNotification.deleteIntent) && Objects.equal(this.largeIcon, detailedNotification.largeIcon) && Arrays.equals(this.images, detailedNotification.images) && Objects.equal(this.action, detailedNotification.action)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is hashed by content through Arrays.hashCode to match the element-wise
        // comparison in equals; a null array hashes to 0.
        return Objects.hashCode(this.title, this.text, this.subtext, this.contentIntent, this.label, this.deleteIntent, this.largeIcon, Integer.valueOf(Arrays.hashCode(this.images)), this.action);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader writes an object header with a placeholder length and returns its
        // position; finishObjectHeader then fills in the real byte length, which the reader uses
        // as the bound of this object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false a null value is left out of the parcel entirely, so the reader
        // keeps its default of null for that id.
        SafeParcelWriter.writeString(parcel, 1, this.title, false);
        SafeParcelWriter.writeString(parcel, 2, this.text, false);
        SafeParcelWriter.writeString(parcel, 3, this.subtext, false);
        // The flags in i are passed on to each nested Parcelable, including the PendingIntents,
        // bitmaps and ServiceRecord below.
        SafeParcelWriter.writeParcelable(parcel, 4, this.contentIntent, i, false);
        SafeParcelWriter.writeString(parcel, 5, this.label, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.deleteIntent, i, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.largeIcon, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 8, this.images, i, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.action, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private DetailedNotification() {
    }

    /**
     * Arguments come in id order, 1 to 9, matching the order in which DetailedNotificationCreator
     * collects them.
     */
    DetailedNotification(String title, String text, String subtext, PendingIntent contentIntent, String label, PendingIntent deleteIntent, Bitmap largeIcon, Bitmap[] images, ServiceRecord action) {
        this.title = title;
        this.text = text;
        this.subtext = subtext;
        this.contentIntent = contentIntent;
        this.label = label;
        this.deleteIntent = deleteIntent;
        this.largeIcon = largeIcon;
        this.images = images;
        this.action = action;
    }
}
