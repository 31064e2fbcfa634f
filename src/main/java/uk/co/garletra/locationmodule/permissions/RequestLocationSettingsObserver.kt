/*
 * Checks whether the device's location settings meet the given LocationRequest and reports a
 * boolean to the caller. When the settings fall short but Play services can fix them, it shows the
 * system dialog that changes them. onCreate registers the launcher. checkLocationSettings stores
 * the callback, builds a settings request and asks the settings client. Success reports true at
 * once. A failure goes to onSettingsCheckFailed, which either reports false or launches the
 * dialog, whose answer later reaches the same callback through onSettingsResult. Only one callback
 * is stored, so if a second check starts before the first resolves, the second caller's callback
 * replaces the first.
 */
package uk.co.garletra.locationmodule.permissions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import logging.Logger
import com.google.android.gms.location.LocationSettingsRequest

class RequestLocationSettingsObserver(
    private val registry: ActivityResultRegistry,
    private val locationRequest: LocationRequest
) : DefaultLifecycleObserver {

    /**
     * Set in onCreate. Launching before that throws, because this is lateinit.
     */
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * This is lateinit, so onSettingsResult checks whether it is set before calling it, in case a
     * result is delivered before any checkLocationSettings call.
     */
    private lateinit var hasSettingsCallback: (Boolean) -> Unit

    /**
     * A resolvable failure launches the system dialog to change settings, and the callback gets
     * its answer from that dialog through onSettingsResult; other failures report false at once.
     */
    private fun onSettingsCheckFailed(exception: Exception) {
        if (exception is ResolvableApiException) {
            val intentSenderRequest =
                IntentSenderRequest.Builder(exception.resolution.intentSender).build()
            launcher.launch(intentSenderRequest)
        } else {
            Logger.error(exception, "Checking Location Settings failed")
            hasSettingsCallback(false)
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        if (!::hasSettingsCallback.isInitialized) return
        // RESULT_OK means the user accepted the change in the dialog. Any other code, such as a
        // cancel, gives false.
        if (result.resultCode == Activity.RESULT_OK) {
            hasSettingsCallback(true)
        } else {
            hasSettingsCallback(false)
            // The contract puts an exception in this extra when sending the intent failed. It is
            // only logged, because false has already been reported.
            val exception = result.data?.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION") as Exception?
            exception?.let {
                Logger.warn(it)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register(
            "Check location settings",
            owner,
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            onSettingsResult(it)
        }
    }


    fun checkLocationSettings(
        activity: Activity,
        callback: (Boolean) -> Unit
    ) {
        hasSettingsCallback = callback

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()

        val client = LocationServices.getSettingsClient(activity)
        // The Task's listeners run on the main thread because no executor is passed, and only one
        // of the two fires for a given task.
        val task = client.checkLocationSettings(builder)
        task.addOnSuccessListener {
            hasSettingsCallback(true)
        }
        task.addOnFailureListener { exception ->
            onSettingsCheckFailed(exception)
        }
    }
}
