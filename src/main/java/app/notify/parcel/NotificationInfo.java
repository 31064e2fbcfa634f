/*
 * Bundles the parts of a notification so they can cross a Parcel as SafeParcel fields 1 to 10: an
 * IdValue, five strings, two bitmaps, a PendingIntent and an int. writeToParcel writes them in id
 * order, and NotificationInfoCreator maps each id back to the matching constructor argument.
 * equals and hashCode cover all ten values. The bitmaps and the PendingIntent are compared through
 * their own equals.
 */
package app.notify.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class NotificationInfo extends AbstractSafeParcelable {
    /**
     * Final, so only a constructor sets it. It is written with writeInt and so always appears in
     * the parcel.
     */
    private final int styleFlags;

    private IdValue sender;
    private String title;
    private String subtitle;
    private String summary;
    private Bitmap largeIcon;
    private String ticker;
    private PendingIntent contentIntent;
    private String tag;
    private Bitmap bigIcon;

    private NotificationInfo() {
        // This is the same literal the creator uses as its default for field 10. A parcel without
        // that field therefore yields the same value this constructor assigns.
        styleFlags = 14343392;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationInfo)) {
            return false;
        }
        NotificationInfo data = (NotificationInfo) obj;
        return Objects.equal(sender, data.sender) && Objects.equal(title, data.title) &&
                Objects.equal(subtitle, data.subtitle) && Objects.equal(summary, data.summary) &&
                Objects.equal(largeIcon, data.largeIcon) && Objects.equal(ticker, data.ticker) &&
                Objects.equal(contentIntent, data.contentIntent) && Objects.equal(tag, data.tag) &&
                Objects.equal(bigIcon, data.bigIcon) && Objects.equal(styleFlags, data.styleFlags);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(sender, title, subtitle, summary, largeIcon, ticker, contentIntent, tag, bigIcon, styleFlags);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The objects in fields 1, 5, 7 and 9 are written as nested parcelables using the caller's
        // flags. Every null field is omitted because of the false argument.
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, sender, flags, false);
        SafeParcelWriter.writeString(parcel, 2, title, false);
        SafeParcelWriter.writeString(parcel, 3, subtitle, false);
        SafeParcelWriter.writeString(parcel, 4, summary, false);
        SafeParcelWriter.writeParcelable(parcel, 5, largeIcon, flags, false);
        SafeParcelWriter.writeString(parcel, 6, ticker, false);
        SafeParcelWriter.writeParcelable(parcel, 7, contentIntent, flags, false);
        SafeParcelWriter.writeString(parcel, 8, tag, false);
        SafeParcelWriter.writeParcelable(parcel, 9, bigIcon, flags, false);
        SafeParcelWriter.writeInt(parcel, 10, styleFlags);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    /**
     * Called by NotificationInfoCreator. The argument order follows field ids 1 to 10.
     */
    NotificationInfo(IdValue sender, String title, String subtitle, String summary,
                     Bitmap largeIcon, String ticker, PendingIntent contentIntent,
                     String tag, Bitmap bigIcon, int styleFlags) {
        this.sender = sender;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.largeIcon = largeIcon;
        this.ticker = ticker;
        this.contentIntent = contentIntent;
        this.tag = tag;
        this.bigIcon = bigIcon;
        this.styleFlags = styleFlags;
    }

    public static final Parcelable.Creator<NotificationInfo> CREATOR = new NotificationInfoCreator();
}
