/*
 * Logout clears the auth token, then the user session, then every injected Clearable, deferred
 * until subscription; an exception in any step skips the remaining ones and errors the
 * Completable.
 */
package app.di.providers

import app.storage.AuthTokenRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import app.di.prefs.UserSessionStore
import app.store2.Clearable

class LogoutHandler @Inject constructor(
    private val authTokenRepository: AuthTokenRepository,
    private val localStorage: UserSessionStore,
    private val clearables: Set<@JvmSuppressWildcards Clearable>,
) {

    fun logout(): Completable = Completable.fromAction { performLogout() }

    private fun performLogout() {
        authTokenRepository.clearToken()
        localStorage.clearSession()
        clearables.forEach { it.clear() }
    }
}
