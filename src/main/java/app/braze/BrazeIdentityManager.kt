/*
 * Switches the Braze SDK's current user on the provider's io context, suspending the caller until
 * it is done.
 */
package app.braze

import com.braze.Braze
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import logging.Logger

class BrazeIdentityManager(
    private val braze: Braze,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    suspend fun registerUser(userId: String) =
        withContext(coroutineContextProvider.io) {
            braze.changeUser(userId)
            // Runs only if changeUser returns without throwing.
            Logger.d("registerUser: User $userId registered successfully")
        }
}
