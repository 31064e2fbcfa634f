/*
 * Drives Adobe lifecycle tracking from activity callbacks. Pausing any activity calls
 * lifecyclePause. Resuming one sets the current application on MobileCore again and then calls
 * lifecycleStart with context data.
 */
package analytics

import android.app.Activity
import app.lifecycle.ActivityLifecycleListener
import com.adobe.marketing.mobile.MobileCore

internal class AnalyticsLifecycleObserver : ActivityLifecycleListener {

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        MobileCore.lifecyclePause()
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        val application = MobileCore.getApplication()
        MobileCore.setApplication(application)

        // Only activities that implement ContextDataProvider supply data; for every other
        // activity, lifecycleStart gets null.
        val contextDataProvider = activity as? AdobeAnalyticsTracker.ContextDataProvider
        MobileCore.lifecycleStart(contextDataProvider?.getContextData())
    }
}
