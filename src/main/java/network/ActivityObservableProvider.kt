package network

import android.app.Activity

interface ActivityObservableProvider {

    /**
     * Produces a io.reactivex.rxjava3.core.Completable tied to the given activity.
     */
    fun observeForActivity(activity: Activity): io.reactivex.rxjava3.core.Completable
}
