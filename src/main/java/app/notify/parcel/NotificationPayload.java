/*
 * Carries a title, subtitle, boolean flag, byte array and int count across a Parcel as SafeParcel
 * field ids 1 to 5, read back by NotificationPayloadCreator. equals compares the byte array by
 * content and the other fields through Objects.equal, and hashCode uses the same five values, so
 * equal payloads hash alike.
 */
package app.notify.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class NotificationPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NotificationPayload> CREATOR = new NotificationPayloadCreator();
    private byte[] bytes;
    private int count;
    private boolean enabled;
    private String subtitle;
    private String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotificationPayload) {
            NotificationPayload notificationPayload = (NotificationPayload) obj;
            // Arrays.equals means two payloads with different byte array instances but the same
            // bytes are equal; both arrays null also counts as equal.
            if (Objects.equal(this.title, notificationPayload.title) && Objects.equal(this.subtitle, notificationPayload.subtitle) && Objects.equal(this.enabled, notificationPayload.enabled) && Arrays.equals(this.bytes, notificationPayload.bytes) && Objects.equal(this.count, notificationPayload.count)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode makes the hash depend on the bytes, not the array instance, to stay
        // consistent with equals.
        return Objects.hashCode(this.title, this.subtitle, Boolean.valueOf(this.enabled), Integer.valueOf(Arrays.hashCode(this.bytes)), this.count);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.title, false);
        SafeParcelWriter.writeString(parcel, 2, this.subtitle, false);
        // The boolean and int fields are always written, while null strings and a null byte array
        // are left out because writeNull is false.
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        // The byte array is written as one length-prefixed field; the reader recovers it with
        // createByteArray.
        SafeParcelWriter.writeByteArray(parcel, 4, this.bytes, false);
        SafeParcelWriter.writeInt(parcel, 5, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    private NotificationPayload() {
    }

    NotificationPayload(String title, String subtitle, boolean enabled, byte[] bytes, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.bytes = bytes;
        this.count = count;
    }
}
