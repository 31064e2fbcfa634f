/*
 * Declares Activity-bound credential operations: retrieval hands a found credential to a callback,
 * saving runs a callback afterwards, deletion reports nothing back.
 */
package smartlock

import android.app.Activity
import com.google.android.gms.auth.api.credentials.Credential

interface CredentialStore {
    fun retrieveCredentials(activity: Activity, action: (Credential)-> Unit)
    fun saveCredential(activity: Activity, email: String, password: String, action: () -> Unit)
    fun deleteCredential(activity: Activity, email: String, password: String)
}
