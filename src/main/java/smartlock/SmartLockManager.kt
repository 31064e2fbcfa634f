/*
 * Implements the credential store on the Google Play services Credentials client. Each operation
 * builds a request or credential, starts the asynchronous call and handles completion in a
 * companion callback. Failures that Play services can resolve launch a resolution flow on the
 * activity under a request code. The save callback's action runs once a save attempt is finished
 * in this class, but not when a resolution flow is handed off instead.
 */
package smartlock

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import logging.Logger

class SmartLockManager : CredentialStore {
    override fun retrieveCredentials(activity: Activity, action: (Credential) -> Unit) {
        // Asks only for stored password credentials.
        val retrieveRequest = CredentialRequest.Builder()
            .setPasswordLoginSupported(true).build()
        // The listener fires asynchronously after the request completes, successfully or not.
        Credentials.getClient(activity).request(retrieveRequest).addOnCompleteListener {
            onCredentialsRetrieved(activity, action, it)
        }
    }

    override fun saveCredential(activity: Activity, email: String, password: String, action: () -> Unit) {
        val credential = Credential.Builder(email)
            .setPassword(password)
            .build()

        // Forces the save prompt to appear for this save.
        val credentialsOptions = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()

        Credentials.getClient(activity, credentialsOptions).save(credential)
            .addOnCompleteListener {
                onCredentialSaved(action, activity, it)
            }
    }

    override fun deleteCredential(activity: Activity, email: String, password: String) {
        val credential = Credential.Builder(email)
            .setPassword(password)
            .build()

        Credentials.getClient(activity).delete(credential)
            .addOnCompleteListener {
                onDeleteComplete(it)
            }
    }

    companion object {
        /**
         * Deletion outcome is only logged; callers get no signal.
         */
        private fun onDeleteComplete(task: Task<Void>) {
            if (task.isSuccessful) {
                Logger.info("SmartLock:Credential deleted successfully")
            } else {
                Logger.info("SmartLock:Credential deletion failed")
            }
        }

        private fun onCredentialsRetrieved(activity: Activity, action: (Credential) -> Unit, task: Task<CredentialRequestResponse>) {

            if (task.isSuccessful) {
                val result = task.result
                // A successful task may still carry no credential, in which case action is
                // skipped.
                val credential = result?.credential
                Logger.info("SmartLock:Credentials retrieved: ${credential?.id}")

                if (credential != null) {
                    action(credential)
                }
            }

            // On success the exception is null, so neither branch below runs.
            val exception = task.exception
            // ResolvableApiException extends ApiException, so it must be checked first or the
            // resolution branch would never be reached.
            if (exception is ResolvableApiException) {
                try {
                    // The resolution result arrives in the activity's activity-result callback
                    // under this code; action is not called here.
                    exception.startResolutionForResult(activity, RC_CREDENTIALS_RETRIEVE)
                } catch (exception: IntentSender.SendIntentException) {
                    Logger.error("SmartLock:Failed to send resolution: $exception")
                }
            } else if (exception is ApiException) {
                Logger.error("SmartLock:Unsuccessful credential request: $exception")
            }
        }

        private fun onCredentialSaved(action: () -> Unit, activity: Activity, task: Task<Void>) {
            // On failure, action still runs unless a resolution flow was started, so the caller
            // can continue.
            if (task.isSuccessful) {
                Logger.info("SmartLock:Credentials saved")
                action()
            } else {
                val exception = task.exception
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(activity, RC_CREDENTIALS_SAVE)
                    } catch (exception: IntentSender.SendIntentException) {
                        Logger.error("SmartLock:Save failed: $exception")
                        action()
                    }
                } else {
                    Logger.error("SmartLock:Save failed: $exception")
                    action()
                }
            }
        }

        /**
         * Distinct request codes let the activity tell retrieval results apart from save results.
         */
        private const val RC_CREDENTIALS_RETRIEVE = 102
        private const val RC_CREDENTIALS_SAVE = 101
    }
}
