/*
 * Configures the Braze SDK with data flush intervals and Firebase Cloud Messaging registration
 * using the given sender id, but only when the injected check's execute returns true; otherwise
 * initialize does nothing.
 */
package app.braze

import android.content.Context
import app.usecase.IsSelectedCheck
import com.braze.Braze
import com.braze.configuration.BrazeConfig

/**
 * Manager for initializing Braze & Firebase support.
 */
class BrazeInitializer(
    private val isDigitalTransformationEnabledUseCase: IsSelectedCheck,
    private val firebaseSenderId: String,
    private val context: Context
) {
    private fun configureBraze() {
        // Flush intervals grow as network quality drops: 10 for great, 30 for good, then 60 (1 *
        // 60) for bad.
        val brazeConfig = BrazeConfig.Builder()
            .setGreatNetworkDataFlushInterval(10)
            .setGoodNetworkDataFlushInterval(30)
            .setBadNetworkDataFlushInterval(1 * 60)
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey(firebaseSenderId)
            .build()
        Braze.configure(context, brazeConfig)
    }

    fun initialize() {
        if (isDigitalTransformationEnabledUseCase.execute()) {
            configureBraze()
        }
    }
}
