/*
 * Describes one notification entry as an int code, text fields, two bitmaps, a content intent and
 * an optional DetailedNotification, and carries them across a Parcel as SafeParcel field ids 1 to
 * 8. NotificationEntryCreator reads the same ids back, and NotificationBundle holds these entries
 * in its typed array. equals and hashCode both cover all eight fields.
 */
package app.notify.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NotificationEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NotificationEntry> CREATOR = new NotificationEntryCreator();
    private PendingIntent contentIntent;
    private int code;
    private DetailedNotification detail;
    private Bitmap icon;
    private Bitmap largeIcon;
    private String subText;
    private String text;
    private String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotificationEntry) {
            NotificationEntry notificationEntry = (NotificationEntry) obj;
            // The int code is boxed for Objects.equal; the nested DetailedNotification is compared
            // through its own equals, which covers all of its fields.
            if (Objects.equal(this.code, notificationEntry.code) && Objects.equal(this.title, notificationEntry.title) && Objects.equal(this.icon, notificationEntry.icon) && Objects.equal(this.largeIcon, notificationEntry.largeIcon) && Objects.equal(this.text, notificationEntry.text) && Objects.equal(this.subText, notificationEntry.subText) && Objects.equal(this.contentIntent, notificationEntry.contentIntent) && Objects.equal(this.detail, notificationEntry.detail)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Field order here differs from the fields' declaration order; it needs to match only
        // equals, which compares the same eight values.
        return Objects.hashCode(Integer.valueOf(this.code), this.title, this.icon, this.largeIcon, this.text, this.subText, this.contentIntent, this.detail);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // writeInt always writes the code, even when it is 0, unlike the nullable fields below,
        // which are left out when null.
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeString(parcel, 2, this.title, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.icon, i, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.largeIcon, i, false);
        SafeParcelWriter.writeString(parcel, 5, this.text, false);
        SafeParcelWriter.writeString(parcel, 6, this.subText, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.contentIntent, i, false);
        // The nested DetailedNotification is written with its own object header inside this one;
        // its creator reads it back by that header.
        SafeParcelWriter.writeParcelable(parcel, 8, this.detail, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private NotificationEntry() {
    }

    NotificationEntry(int code, String title, Bitmap icon, Bitmap largeIcon, String text, String subText, PendingIntent contentIntent, DetailedNotification detail) {
        this.code = code;
        this.title = title;
        this.icon = icon;
        this.largeIcon = largeIcon;
        this.text = text;
        this.subText = subText;
        this.contentIntent = contentIntent;
        this.detail = detail;
    }
}
