/*
 * CHANNEL_ID is a string resource id; Context.getString turns it into the channel's id.
 */
package app.channels;

/** The string resource of the id of the channel the app's notifications are posted on. */
public final class NotificationChannelKeys {
    public static int CHANNEL_ID = uk.co.brilevia.costa.costa.R.string.notification_channel_id;

    private NotificationChannelKeys() {
    }
}
