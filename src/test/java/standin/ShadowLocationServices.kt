/*
 * Shadows LocationServices so its two factory methods return dynamic-proxy clients, whose calls
 * are answered by method name from the device.location system property. The fused client answers
 * the last location at once. It drives updates with a Handler that reposts itself, keeping each
 * callback's handler and runnable in a shared map so removal can cancel them.
 * ShadowGoogleApiAvailability reads the same property: it reports Play services present whenever a
 * location is set, and otherwise defers to the real method. Tests set the property before building
 * activities and clear it afterwards.
 */
package standin

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy

/**
 * Stand-in for the device's location (Google Play services' fused location provider and location
 * settings), which the JVM host has no device for. The device is where the system property
 * `device.location` says ("latitude,longitude", set by a test or on the command line); without it
 * the device has no fix and reports no location. Its location settings are on. Robolectric
 * (robolectric.properties) hands the app these clients in place of Play services' own; the
 * members the app calls: the last location, location updates (the device's location) and
 * their removal, and the settings check. Updates come every second, as a device reports them.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {

    companion object {
        const val DEVICE_LOCATION = "device.location"

        /**
         * Keyed by the LocationCallback a request carried. Shared by every client and by the
         * handlers' threads, hence a concurrent map.
         */
        private val updates = java.util.concurrent.ConcurrentHashMap<Any, Pair<Handler, Runnable>>()

        /**
         * Parsed anew on each call, so a changed property shows in the next fix. For example,
         * "1.5,-2.25" gives latitude 1.5 and longitude -2.25, with spaces trimmed. An unset
         * property gives null, and a value with fewer than two parts throws.
         */
        private fun deviceLocation(): Location? = System.getProperty(DEVICE_LOCATION)?.split(',')?.let { (latitude, longitude) ->
            Location("fused").apply {
                this.latitude = latitude.trim().toDouble()
                this.longitude = longitude.trim().toDouble()
            }
        }

        /**
         * Creates a java.lang.reflect.Proxy that implements T, which Proxy requires to be an
         * interface. Every call is routed to answer with the method's name and its arguments, or
         * an empty array when there are none, so all overloads of a name share one answer.
         */
        private inline fun <reified T> client(crossinline answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                answer(method.name, args ?: emptyArray())
            } as T

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client { name, args ->
            when (name) {
                "getLastLocation" -> Tasks.forResult(deviceLocation())
                "requestLocationUpdates" -> {
                    // The callback and the looper are found by type, not position, so every
                    // overload of requestLocationUpdates is served. Without a Looper argument,
                    // reports go to the main looper.
                    val callback = args.firstOrNull { it is LocationCallback } as LocationCallback?
                    if (callback != null) {
                        val handler = Handler((args.firstOrNull { it is Looper } as Looper?) ?: Looper.getMainLooper())
                        // the device reports its location every second until the updates are removed
                        val report = object : Runnable {
                            override fun run() {
                                // With no location set, a tick delivers nothing but still
                                // reschedules itself, so setting the property later starts the
                                // fixes.
                                deviceLocation()?.let { callback.onLocationResult(LocationResult.create(listOf(it))) }
                                handler.postDelayed(this, 1000)
                            }
                        }
                        updates[callback] = handler to report
                        // The first report is posted after 500 ms; each report then reposts itself
                        // 1000 ms later.
                        handler.postDelayed(report, 500)
                    }
                    // Every request completes at once with a null result, whether or not a
                    // callback was found.
                    Tasks.forResult<Void>(null)
                }
                "removeLocationUpdates" -> {
                    // The first argument is used as the key. Removing with a callback cancels that
                    // callback's pending report; any other first argument matches nothing and is
                    // ignored.
                    updates.remove(args.firstOrNull())?.let { (handler, report) -> handler.removeCallbacks(report) }
                    Tasks.forResult<Void>(null)
                }
                else -> throw UnsupportedOperationException("the device stand-in has no $name")
            }
        }

        @JvmStatic
        @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = client { name, _ ->
            when (name) {
                "checkLocationSettings" -> Tasks.forResult(
                    LocationSettingsResponse(
                        LocationSettingsResult(Status.RESULT_SUCCESS, LocationSettingsStates(true, true, false, true, true, false))
                    )
                )
                else -> throw UnsupportedOperationException("the device stand-in has no $name")
            }
        }
    }
}

/**
 * A device placed by `device.location` has Google Play services (the stand-in above answers for
 * them); without the setting the host answers as it would.
 */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {

    /**
     * Robolectric fills this with the real instance, so the fallback can run the original method
     * through Shadow.directlyOn.
     */
    @RealObject
    private lateinit var real: GoogleApiAvailability

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int =
        if (System.getProperty(ShadowLocationServices.DEVICE_LOCATION) != null) {
            ConnectionResult.SUCCESS
        } else {
            Shadow.directlyOn(real, GoogleApiAvailability::class.java, "isGooglePlayServicesAvailable", ClassParameter.from(Context::class.java, context))
        }
}
