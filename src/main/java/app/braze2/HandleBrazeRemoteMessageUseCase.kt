/*
 * Wraps the static Braze Firebase push handler in an instance, so BrazeRemoteMessageGate can take
 * it as a constructor dependency.
 */
package app.braze2

import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class HandleBrazeRemoteMessageUseCase {
    fun handle(context: Context, remoteMessage: RemoteMessage): Boolean =
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, remoteMessage)
}
