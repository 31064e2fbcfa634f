/*
 * Builds Android notifications whose tap opens the activity class given at construction.
 * buildNotification renders the title and body from HTML and uses a big-picture style when a
 * bitmap is supplied, or a big-text style otherwise. It attaches the pending intent from
 * createPendingIntent, which carries the optional message id, custom action code and parcelable
 * data as extras. The notification id doubles as the pending intent's request code, so intents for
 * different ids stay distinct.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.resources6.DrawableIds
import app.resources4.ColorIds

/**
 * Notification builder.
 */
class NotificationBuilder(private val context: Context, private val interactionActivityClass: Class<*>) {

    /**
     * Create a pending intent.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createPendingIntent(
            context: Context,
            notificationId: Int,
            messageId: String?,
            customActionCode: String?,
            notificationData: Parcelable?
    ): PendingIntent {
        val intent = Intent(context, interactionActivityClass)
        // NEW_TASK is needed to start an activity from a notification, outside any activity
        // context; CLEAR_TOP reuses an existing instance of the target and closes the activities
        // above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Each extra is added only when present, so the receiving activity must treat a missing
        // key as null.
        if(messageId != null) {
            intent.putExtra("messageId", messageId)
        }
        if(customActionCode != null){
            intent.putExtra("customActionCode", customActionCode)
        }
        if (notificationData != null) {
            intent.putExtra("NOTIFICATION_PENDING_INTENT_DATA", notificationData)
        }
        // From Android 12, every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there; older versions get FLAG_ONE_SHOT, which lets the intent fire only once.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            // The request code is the notification id, so two notifications with the same id share
            // one PendingIntent.
            PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)
        }
    }

    /**
     * Build a [Notification].
     */
    fun buildNotification(
            messageId: String? = null,
            notificationId: Int,
            channelId: String,
            title: String,
            body: String,
            customActionCode: String? = null,
            notificationData: Parcelable? = null,
            bitmap: Bitmap? = null
    ): Notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setSmallIcon(DrawableIds.ic_notification)
            .setLargeIcon(bitmap)
            .setColor(ContextCompat.getColor(context, ColorIds.notification_color))
            .setContentText(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setStyle(
                if (bitmap != null)
                    NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                else
                    NotificationCompat.BigTextStyle()
                            .bigText(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY))
            )
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(createPendingIntent(context, notificationId, messageId, customActionCode, notificationData))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .build()
}
