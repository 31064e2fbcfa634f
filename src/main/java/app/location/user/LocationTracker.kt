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
import tl.p_2
import tm.b_2
import ur.a_2

/**
 * Provider of user location
 */
class LocationTracker(
    context: Context,
    private val locationRequest: LocationRequest
) {

    /**
     * One subject per tracker feeds every subscriber, whether the value comes from the first fetch
     * or from later callbacks.
     */
    private val subject: b_2<Location> = b_2.S0()
    /**
     * The stream hands callback removal to stopListening, which unregisters the single shared
     * callback.
     */
    private val observable: p_2<Location> = subject.q0()
        .v { stopListening() }

    private val fusedClient: q9.b_2 =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Kept as one instance so the same object that was registered can later be removed.
     */
    private val locationCallback: LocationCallback = createLocationCallback()


    fun execute(): p_2<Location> =
        fusedClient.f()
            .addOnCompleteListener(::onLocationTask)
            .let {
                observable.z { location -> a_2.a.a("You cannot hide. I see you. [%s]", location) }
                    .A { a_2.a.a("onSubscribe") }
            }

    @SuppressLint("MissingPermission")
    private fun onLocationTask(task: Task<Location>) {
        // The callback is registered whether or not the first task succeeded, so updates can still
        // arrive after a failed fetch.
        fusedClient.a(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

        // the result of a failed task may only be read after checking for success
        task.takeIf { it.isSuccessful }
            ?.result
            ?.let(subject::d)
    }

    private fun createLocationCallback() = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            a_2.a.a("onLocationResult")
            // Results without a last location are dropped rather than emitted.
            locationResult.lastLocation?.let(subject::d)
        }
    }

    private fun stopListening() {
        a_2.a.a("stopListening")
        // Must pass the same callback instance that was registered, or removal has no effect.
        fusedClient.b(locationCallback)
    }
}
