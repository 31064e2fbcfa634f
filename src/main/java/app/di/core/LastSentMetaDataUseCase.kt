/*
 * Stores a five-field snapshot of the user metadata in the session store and compares new metadata
 * with it. The intended order is: check, send, then register the sent value. Until
 * registerLastMetadataSent has stored a snapshot, the check answers true every time.
 */
package app.di.core

import app.di.prefs.UserSessionStore
import app.usermeta.LastSentUserMetaData
import app.usermeta.UserMetaData2
import javax.inject.Inject

/**
 * Remembers the user metadata last sent to the loyalty service (in the session store), so that
 * the same metadata is not sent again.
 */
class LastSentMetaDataUseCase @Inject constructor(private val userSessionStore: UserSessionStore) {

    /** True when nothing was sent yet or any field differs from what was sent last. */
    fun checkIfShouldSendNewMetadata(userMetaData: UserMetaData2): Boolean {
        val last = userSessionStore.lastUserMetadata ?: return true
        // The comparison uses LastSentUserMetaData's equals, and only the five fields copied by
        // toLastSent take part, so a change in any other part of UserMetaData2 does not count as
        // new.
        return last != userMetaData.toLastSent()
    }

    fun registerLastMetadataSent(userMetaData: UserMetaData2) {
        userSessionStore.lastUserMetadata = userMetaData.toLastSent()
    }

    private fun UserMetaData2.toLastSent() =
        LastSentUserMetaData(fcmToken, osVersion, operatingSystem, device, appVersion)
}
