/*
 * Registers a user through the loyalty API on the IO context, then stores details from the
 * response before returning it unchanged. The steps run in order inside also: email, name,
 * customer id, push permission, card number, card registration, promo code, auth token, the
 * metadata record, the FCM enqueue and finally the user registrar. A response without a first
 * digital card number throws partway, after the earlier fields are saved. Only the FCM enqueue has
 * its errors caught; a failure in any other step reaches the caller of execute.
 */
package app.loyalty3

import kotlinx.coroutines.rx3.await
import loyalty.RegisterCardUseCase
import app.fcm.FcmTokenEnqueuer
import app.coroutines.CoroutineContextProvider
import app.di.core.LastSentMetaDataUseCase
import app.braze2.BrazeUserRegistrar
import kotlinx.coroutines.withContext
import app.di.prefs.AccountNotificationPermissionStorage
import app.di.prefs.UserSessionStore
import app.storage.AuthTokenRepository
import timber.log.Timber
import uk.co.brilevia.costa.costa.data.loyalty.api.model.RegisterRequest
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse
import app.loyalty.LoyaltyApi

class RegisterUseCase(
    private val loyaltyApi: LoyaltyApi,
    private val localStorage: UserSessionStore,
    private val authTokenRepository: AuthTokenRepository,
    private val saveCardUseCase: RegisterCardUseCase,
    private val startFcmTokenToCommerceWorkerUseCase: FcmTokenEnqueuer,
    private val lastSentMetaDataUseCase: LastSentMetaDataUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val accountNotificationPermissionStorage: AccountNotificationPermissionStorage,
    private val registerBrazeUserUseCase: BrazeUserRegistrar,
) {
    /**
     * The whole body, including every awaited call, runs on coroutineContextProvider.io. The
     * response is returned only after all the steps below have finished.
     */
    suspend fun execute(request: RegisterRequest): AuthenticationResponse = withContext(coroutineContextProvider.io) {
        loyaltyApi.registerUser(request).also { response ->
            val receivedEmail = response.account.content.email
            // A null field is skipped with let, so the value already in storage stays as it was
            // rather than being cleared. The same holds for the name, customer id and push
            // permission below.
            receivedEmail?.let {
                localStorage.email = it
            }
            val receivedFirstName = response.account.content.firstName
            receivedFirstName?.let {
                localStorage.firstName = it
            }
            val receivedCustomerId = response.account.content.customerId
            receivedCustomerId?.let {
                localStorage.setCustomerId(it)
            }
            val permissionPush = response.account.content.permissionPush
            permissionPush?.let {
                accountNotificationPermissionStorage.setOn(it)
            }
            val receivedCardNumber = response.account.content.firstDigitalCard?.content?.cardNumber
            // A response without await first digital card throws here. Email, name, customer id and
            // push permission are already stored by then, but the card, promo code and token are
            // not.
            localStorage.cardNumber = receivedCardNumber
                ?: throw IllegalArgumentException("Card number cannot be null")
            // A null card would already have thrown at the card number check, so this block always
            // runs. The card number passed is the same one just stored.
            response.account.content.firstDigitalCard?.let {
                // suspends until the returned Completable finishes
                saveCardUseCase.registerCard(
                    it.content.cardNumber,
                    response.account.content.permissionProfiling,
                    response.account.content.beansSequence,
                ).await()
            }
            localStorage.promoCode = response.account.content.promoterCode
            // The token is read null-safely, so saveToken gets null when the response carries no
            // token.
            authTokenRepository.saveToken(token = response.token?.content)
            // The register request is recorded through the same registerLastMetadataSent store
            // that SendUserMetaDataUseCase checks before sending.
            lastSentMetaDataUseCase.registerLastMetadataSent(request)
            // Only the presence of an FCM token in the request decides whether the enqueue
            // happens; the token itself isn't passed.
            request.fcmToken?.let {
                // Any Throwable from enqueue or its await is logged here, so registration still
                // returns its response.
                try {
                    startFcmTokenToCommerceWorkerUseCase.enqueue().await()
                } catch (throwable: Throwable) {
                    Timber.e(
                        throwable,
                        "Unexpected error when starting send FCM token to Commerce",
                    )
                }
            }

            // A null customer id falls back to an empty string.
            registerBrazeUserUseCase.registerUser(
                response.account.content.customerId ?: ""
            )
        }
    }
}
