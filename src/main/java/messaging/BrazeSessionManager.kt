/*
 * Holds the started screen that BrazeContentManager reads to unregister in-app messages, so both
 * singletons act on this one reference. onResume does nothing until onStart has set it.
 */
package messaging

import android.app.Activity
import com.braze.Braze
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Ties Braze to a screen's lifecycle: opens the Braze session when the screen starts and closes it
 * when it stops, and registers Braze's in-app message manager on the screen while it is resumed.
 */
@Singleton
class BrazeSessionManager @Inject constructor() {

    /** The started screen, from onStart until onDestroy. */
    internal var activity: Activity? = null
        /**
         * Only this class writes the reference; other classes can only read it.
         */
        private set

    fun onStart(activity: Activity) {
        this.activity = activity
        Braze.getInstance(activity).openSession(activity)
    }

    fun onResume() {
        activity?.let { BrazeInAppMessageManager.getInstance().registerInAppMessageManager(it) }
    }

    fun onStop(activity: Activity) {
        Braze.getInstance(activity).closeSession(activity)
    }

    fun onDestroy() {
        activity = null
    }
}
