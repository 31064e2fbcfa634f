/*
 * Stores a scanned contactless token in the shared ContactlessTokenStorage, replacing any previous
 * token.
 */
package app.contactless

import javax.inject.Inject

class SaveContactlessTokenUseCase @Inject constructor(private val contactlessTokenStorage: ContactlessTokenStorage) {

    fun saveToken(token: String) {
        contactlessTokenStorage.setToken(token)
    }
}
