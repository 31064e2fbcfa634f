package messaging

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps Braze's in-app messages off a screen that is no longer in front: on pause it unregisters
 * the in-app message manager from the screen [BrazeSessionManager] registered it on.
 */
@Singleton
class BrazeContentManager @Inject constructor(private val sessionManager: BrazeSessionManager) {

    fun onPause() {
        sessionManager.activity?.let { BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(it) }
    }
}
