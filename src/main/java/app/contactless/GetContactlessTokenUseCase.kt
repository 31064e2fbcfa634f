/*
 * Passes straight to ContactlessTokenStorage.getToken and caches nothing, so each call reads the
 * storage again.
 */
package app.contactless

import javax.inject.Inject

/** The token of the contactless machine last scanned; throws while none is stored. */
class GetContactlessTokenUseCase @Inject constructor(private val contactlessTokenStorage: ContactlessTokenStorage) {
    fun getToken(): String = contactlessTokenStorage.getToken()
}
