package app.push.api

import tl.Completable
import tl.Maybe

interface FcmTokenRepository {

    /**
     * May complete without a value when no token is available.
     */
    fun fetchFcmToken(): Maybe<String>

    fun registerFcmToken(fcmToken: String): Completable
}
