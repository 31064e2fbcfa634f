/*
 * Clears the stored contactless token through the shared ContactlessTokenStorage.
 */
package app.contactless

import javax.inject.Inject

class ClearContactlessTokenUseCase @Inject constructor(private val contactlessTokenStorage: ContactlessTokenStorage) {

    fun clearToken() {
        contactlessTokenStorage.clearToken()
    }
}
