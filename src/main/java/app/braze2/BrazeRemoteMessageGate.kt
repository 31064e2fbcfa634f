/*
 * Passes an incoming push message to the Braze handler only while the IsSelectedCheck flag is on,
 * and otherwise reports it as not handled.
 */
package app.braze2

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import app.usecase.IsSelectedCheck

class BrazeRemoteMessageGate(
    private val isDigitalTransformationEnabledUseCase: IsSelectedCheck,
    private val handleBrazeRemoteMessageUseCase: HandleBrazeRemoteMessageUseCase,
) {
    /**
     * False here means the handler was never called; when the flag is on, the result is whatever
     * the handler returns.
     */
    fun handleIfEnabled(context: Context, remoteMessage: RemoteMessage): Boolean =
        if (isDigitalTransformationEnabledUseCase.execute()) {
            handleBrazeRemoteMessageUseCase.handle(context, remoteMessage)
        } else false
}
