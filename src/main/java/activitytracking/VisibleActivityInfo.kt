/*
 * Holds one nullable class name that onActivityResumed writes and onActivityPaused clears, and
 * both queries read it. Because it is keyed by class, two instances of one activity share a name,
 * so pausing either one clears it.
 */
package activitytracking

import android.app.Activity
import app.lifecycle.ActivityCallbacks

/**
 * Which activity is on screen: registered with the Application as lifecycle callbacks, it keeps
 * the class name of the last resumed activity until that activity pauses.
 */
class VisibleActivityInfo : ActivityCallbacks {

    private var visibleActivity: String? = null

    override fun onActivityResumed(activity: Activity) {
        visibleActivity = activity.javaClass.name
    }

    override fun onActivityPaused(activity: Activity) {
        // Another activity may have resumed first; only the one still recorded is cleared.
        if (visibleActivity == activity.javaClass.name) {
            visibleActivity = null
        }
    }

    /**
     * False before any resume and after the matching pause.
     */
    fun isAppInForeground(): Boolean = visibleActivity != null

    fun visibleActivityName(): String? = visibleActivity
}
