package app.notify.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectUtils;
import serial.ParcelWriter;
import serial.ParcelableBase;

/**
 * Nine nullable values plus an int styleFlags, sent as fields 1 to 10.
 */
public final class NotificationInfo extends ParcelableBase {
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
        // Same default as NotificationInfoCreator uses when field 10 is absent; change both
        // together.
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
        // All ten fields take part; bitmaps and the intent compare through their own equals.
        return ObjectUtils.equal(sender, data.sender) && ObjectUtils.equal(title, data.title) &&
                ObjectUtils.equal(subtitle, data.subtitle) && ObjectUtils.equal(summary, data.summary) &&
                ObjectUtils.equal(largeIcon, data.largeIcon) && ObjectUtils.equal(ticker, data.ticker) &&
                ObjectUtils.equal(contentIntent, data.contentIntent) && ObjectUtils.equal(tag, data.tag) &&
                ObjectUtils.equal(bigIcon, data.bigIcon) && ObjectUtils.equal(styleFlags, data.styleFlags);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields as equals so equal objects hash alike.
        return ObjectUtils.hash(sender, title, subtitle, summary, largeIcon, ticker, contentIntent, tag, bigIcon, styleFlags);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 10 must stay in step with NotificationInfoCreator's cases.
        int position = ParcelWriter.begin(parcel);
        ParcelWriter.writeParcelable(parcel, 1, sender, flags, false);
        ParcelWriter.writeString(parcel, 2, title, false);
        ParcelWriter.writeString(parcel, 3, subtitle, false);
        ParcelWriter.writeString(parcel, 4, summary, false);
        // Bitmaps are written in full into the parcel, which can make it large.
        ParcelWriter.writeParcelable(parcel, 5, largeIcon, flags, false);
        ParcelWriter.writeString(parcel, 6, ticker, false);
        ParcelWriter.writeParcelable(parcel, 7, contentIntent, flags, false);
        ParcelWriter.writeString(parcel, 8, tag, false);
        ParcelWriter.writeParcelable(parcel, 9, bigIcon, flags, false);
        // Always written, so the reader's default applies only to parcels lacking field 10.
        ParcelWriter.writeInt(parcel, 10, styleFlags);
        ParcelWriter.finish(parcel, position);
    }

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
