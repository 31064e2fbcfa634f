/*
 * Turns the fused location provider into an Rx stream. execute fetches the last known location,
 * and when that lookup completes it registers for ongoing updates. Both the lookup and the updates
 * push into one PublishSubject, which all subscribers share. When the shared subscription is
 * disposed, the update callback is removed.
 */
package app.location.user

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Provider of user location
 */
class LocationTracker(
    context: Context,
    private val locationRequest: LocationRequest
) {

    /**
     * PublishSubject keeps no history, so a location emitted while nobody is subscribed is lost.
     */
    private val subject: PublishSubject<Location> = PublishSubject.create()
    /**
     * share() keeps one upstream for all subscribers, and doOnDispose fires only when the last one
     * leaves. Updates then stay off until onLocationTask registers them again.
     */
    private val observable: Observable<Location> = subject
        .doOnDispose { stopListening() }
        .share()

    private val fusedClient: com.google.android.gms.location.FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback: LocationCallback = createLocationCallback()


    /**
     * Each call starts another last-location lookup, and that lookup's completion listener
     * registers the same callback again.
     */
    fun execute(): Observable<Location> =
        fusedClient.lastLocation
            .addOnCompleteListener(::onLocationTask)
            .let {
                observable.doOnNext { location -> Timber.d("You cannot hide. I see you. [%s]", location) }
                    .doOnSubscribe { Timber.d("onSubscribe") }
            }

    @SuppressLint("MissingPermission")
    private fun onLocationTask(task: Task<Location>) {
        // Runs whether or not the lookup succeeded, so updates start even when there is no last
        // location. Callbacks arrive on the main looper.
        fusedClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

        // the result of a failed task may only be read after checking for success
        task.takeIf { it.isSuccessful }
            ?.result
            ?.let(subject::onNext)
    }

    private fun createLocationCallback() = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.d("onLocationResult")
            // Only the newest fix of each batch is forwarded, and a null fix is skipped.
            locationResult.lastLocation?.let(subject::onNext)
        }
    }

    private fun stopListening() {
        Timber.d("stopListening")
        fusedClient.removeLocationUpdates(locationCallback)
    }
}
