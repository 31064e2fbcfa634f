/*
 * Remembers the last started activity's class name and, when it implements IdProvider, its id;
 * otherwise activityId becomes null.
 */
package app.lifecycle

import android.app.Activity

class ActivityTracker : ActivityCallbacks {

    var activityId: String? = null
        private set
    var activityName: String = ""
        private set

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        activityId = (activity as? IdProvider)?.id
        activityName = activity.localClassName
    }

    interface IdProvider {
        val id: String
    }
}
