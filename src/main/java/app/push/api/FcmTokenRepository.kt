/*
 * Rx contract for fetching an optional push token and registering one.
 */
package app.push.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface FcmTokenRepository {

    fun fetchFcmToken(): Maybe<String>

    fun registerFcmToken(fcmToken: String): Completable
}
