/*
 * Tracks the FCM token last registered with the server, stored in UserSessionStore. Reading a
 * token returns a Maybe that completes empty when nothing is stored. Registering first calls the
 * server and only then saves the token locally. A failed local save is reported as a
 * DomainException, so callers can tell it apart from a registration failure.
 */
package app.cart

import api.CartRepository as CommerceApi
import app.di.prefs.UserSessionStore
import app.push.api.FcmTokenRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import uk.co.renmerex.coremodule.domain.exception.DomainException

class FcmTokenStore(
    private val localStorage: UserSessionStore,
    private val commerceApi: CommerceApi
) : FcmTokenRepository {

    override fun fetchFcmToken(): Maybe<String> {
        return Single
            .fromCallable { readFcmToken() }
            .filter(NonEmptyStringPredicate)
    }

    override fun registerFcmToken(fcmToken: String): Completable {
        return Completable
            .fromCallable { registerFcmTokenWithServer(fcmToken) }
            .andThen(saveToCache(fcmToken))
    }

    private object NonEmptyStringPredicate : Predicate<String> {
        override fun test(string: String) = string.isNotEmpty()
    }

    private fun readFcmToken(): String {
        // A null value becomes an empty string, which the filter drops, so missing and empty both
        // give an empty Maybe.
        return localStorage.lastFcmTokenToMagento ?: ""
    }

    private fun saveToCache(fcmToken: String) = Completable
        .fromAction { storeFcmToken(fcmToken) }
        .onErrorResumeNext(DomainErrorMapper)

    private object DomainErrorMapper : Function<Throwable, CompletableSource> {
        override fun apply(throwable: Throwable) = Completable.error(
            DomainException(DomainException.Error.SavingRegisteredFcmTokenFailed)
        )
    }

    private fun storeFcmToken(fcmToken: String) {
        localStorage.lastFcmTokenToMagento = fcmToken
    }

    private fun registerFcmTokenWithServer(fcmToken: String) {
        commerceApi.registerToken(fcmToken = fcmToken)
    }
}
