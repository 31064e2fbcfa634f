package network

import android.app.Activity

interface ActivityObservableProvider {

    /**
     * Produces a tl.b_2 tied to the given activity.
     */
    fun observeForActivity(activity: Activity): tl.b_2
}
