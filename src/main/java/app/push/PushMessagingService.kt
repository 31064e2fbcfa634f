/*
 * Handles Firebase Cloud Messaging callbacks. Collaborators are injected in onCreate, before any
 * callback runs. Each message goes to the Braze gate first and reaches the notification handler
 * only when the gate declines it. A new token is saved before its upload starts.
 */
package app.push

import app.braze2.BrazeRemoteMessageGate
import app.fcm2.FcmTokenSource
import app.notification2.NotificationHandler
import app.push.token.SendFcmTokenToWorkers
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import notifications.NotificationMapper
import timber.log.Timber

/**
 * Receives the app's push messages and tokens (the manifest's MESSAGING_EVENT service). A message that
 * Braze takes (its own, while digital transformation is on) is Braze's to show; any other becomes the
 * app's notification and is handled as those the app raises itself. A new token is kept and, for a
 * signed-in user, sent to commerce and loyalty by their workers.
 */
internal class PushMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var brazeRemoteMessageGate: BrazeRemoteMessageGate

    @Inject
    lateinit var notificationMapper: NotificationMapper

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var fcmTokenSource: FcmTokenSource

    @Inject
    lateinit var sendFcmTokenToWorkers: SendFcmTokenToWorkers

    override fun onCreate() {
        // A callback that read an uninjected lateinit field would throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // false means the gate declined the message, so the app maps and handles it; no message
        // takes both paths.
        if (!brazeRemoteMessageGate.handleIfEnabled(this, message)) {
            notificationHandler.onNewNotification(notificationMapper.map(message))
        }
    }

    override fun onNewToken(token: String) {
        fcmTokenSource.saveToken(token)
        // Success does nothing and a failure is only logged, so neither outcome reaches the
        // service.
        sendFcmTokenToWorkers.sendFcmToken()
            .subscribe({}, { Timber.e(it, "FCM token not sent") })
    }
}
