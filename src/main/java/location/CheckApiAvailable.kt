/*
 * Checks whether Google Play services can be used and reports the answer through a stored
 * callback. When the problem is user-resolvable, a dialog is shown, and the answer arrives later
 * through onActivityResult. checkAvailability must run first, because onActivityResult reads the
 * lateinit callback it sets.
 */
package location

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class CheckApiAvailable {
    private lateinit var hasServicesCallback: (Boolean) -> Unit

    fun checkAvailability(activity: Activity, callback: (Boolean) -> Unit) {
        hasServicesCallback = callback

        GoogleApiAvailability.getInstance().apply {
            val result = isGooglePlayServicesAvailable(activity)
            if (result == ConnectionResult.SUCCESS) {
                hasServicesCallback.invoke(true)
            } else if (isUserResolvableError(result)) {
                // Cancelling this dialog reports false. A completed resolution instead comes back
                // through onActivityResult with SOLVE_REQUESTED_CODE.
                showErrorDialogFragment(activity, result, SOLVE_REQUESTED_CODE) {
                    hasServicesCallback.invoke(false)
                }
            } else {
                hasServicesCallback.invoke(false)
            }
        }
    }

    /**
     * Returns true only for SOLVE_REQUESTED_CODE, passing RESULT_OK on as true. Any other code
     * returns false without touching the callback, so the caller can handle it elsewhere.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) = when (requestCode) {
        SOLVE_REQUESTED_CODE -> {
            hasServicesCallback.invoke(resultCode == Activity.RESULT_OK)
            true
        }

        else -> false
    }

    companion object {
        const val SOLVE_REQUESTED_CODE = 1960
    }
}
