/*
 * Builds a credential from the email and password and saves it through the credentials client. The
 * completion listener turns each outcome into either the finished callback or a confirmation
 * screen.
 */
package smartlock

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.common.api.ResolvableApiException
import javax.inject.Inject

/**
 * Offers to keep a new account's email and password in the user's saved passwords (Smart Lock).
 */
class SmartLock @Inject constructor() {

    /**
     * Saves the credentials. When the user must confirm, the confirmation is started for
     * [RC_SAVE_PASSWORD] and the activity's result tells when it is done; otherwise [onFinished]
     * runs once the save has succeeded or failed.
     */
    fun save(activity: Activity, email: String, password: String, onFinished: () -> Unit) {
        val credential = Credential.Builder(email).setPassword(password).build()
        Credentials.getClient(activity).save(credential).addOnCompleteListener { task ->
            val error = task.exception
            // Only a failure that can be resolved starts the confirmation; a success and any other
            // failure both just finish.
            if (!task.isSuccessful && error is ResolvableApiException) {
                try {
                    error.startResolutionForResult(activity, RC_SAVE_PASSWORD)
                } catch (e: IntentSender.SendIntentException) {
                    // If the confirmation can't be started, the flow still finishes rather than
                    // waiting for a result that won't come.
                    onFinished()
                }
            } else {
                onFinished()
            }
        }
    }

    companion object {
        /** The request code of the save confirmation (the register screen's RC_SAVE_PASSWORD). */
        const val RC_SAVE_PASSWORD = 101
    }
}
