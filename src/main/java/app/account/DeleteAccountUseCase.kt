/*
 * Deletes the loyalty account through the loyalty API, switching to the provider's io coroutine
 * context and suspending the caller until it finishes.
 */
package app.account

import app.coroutines.CoroutineContextProvider
import app.loyalty.LoyaltyApi
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeleteAccountUseCase @Inject constructor(
    private val loyaltyApi: LoyaltyApi,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    suspend fun execute() {
        withContext(coroutineContextProvider.io) { loyaltyApi.deleteAccount() }
    }

}
