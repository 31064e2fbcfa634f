/*
 * Runs the loyalty sign-in as a deferred Single. On success it writes the returned account details
 * and token to local storage before the response reaches the subscriber. The request is built from
 * the username, password and optional push token. Nothing happens until subscription, and the call
 * runs on whatever scheduler the caller subscribes on.
 */
package app.loyalty3

import app.di.prefs.UserSessionStore
import app.loyalty.LoyaltyApi
import app.loyalty4.AuthenticateRequestFactory
import app.storage.AuthTokenRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse

/**
 * Signs in with the loyalty service and keeps the session: the account's email, first name,
 * customer id and digital card go to the session store and the token to the token store. The
 * service's refusal (LoyaltyException.InvalidCredentials and the rest) reaches the subscriber.
 */
class LoginUseCase @Inject constructor(
    private val loyaltyApi: LoyaltyApi,
    private val authenticateRequestFactory: AuthenticateRequestFactory,
    private val localStorage: UserSessionStore,
    private val authTokenRepository: AuthTokenRepository,
) {
    /**
     * Each subscription sends a new sign-in request.
     */
    operator fun invoke(username: String, password: String, fcmToken: String?): Single<AuthenticationResponse> =
        Single.fromCallable {
            // An exception thrown here becomes the Single's error, and none of the stores is
            // touched.
            loyaltyApi.authenticate(authenticateRequestFactory.createAuthenticateRequest(username, password, fcmToken))
        }.doOnSuccess { response ->
            val content = response.account.content
            // Each field is written only when present. A null leaves whatever the store held
            // before.
            content.email?.let { localStorage.email = it }
            content.firstName?.let { localStorage.firstName = it }
            content.customerId?.let { localStorage.setCustomerId(it) }
            // The card number comes from the first digital card only.
            content.firstDigitalCard?.let { localStorage.cardNumber = it.content.cardNumber }
            // Runs after the session fields, and is called with null when the response has no
            // token. An exception from any of these writes turns the success into an error for the
            // subscriber.
            authTokenRepository.saveToken(response.token?.content)
        }
}
