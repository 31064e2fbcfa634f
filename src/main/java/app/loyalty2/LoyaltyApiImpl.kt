/*
 * Implements the loyalty API on top of a Retrofit service, running most calls synchronously on the
 * caller's thread and mapping their bodies to domain models. Nearly every method goes through
 * executeChecked, which either returns the non-null body or throws the exception built by
 * throwApiError. registerUser is a suspend function that applies the same rule inline, and
 * setUserMetaData returns the service's Completable directly. Account-scoped calls use the email
 * in the session store as the user id, and login, registration and card fetch save any profiling
 * permission flag they receive.
 */
package app.loyalty2

import akamai.errors.ResponseExceptionMapper
import app.device.EmulatorAwareDeviceInfo
import app.di.prefs.ProfilingPreferences
import app.di.prefs.UserSessionStore
import app.loyalty.LoyaltyApi
import app.loyalty.mapping.AccountMapper
import app.loyalty.mapping.CardMapper
import app.loyalty.mapping.CardStatusMapper
import app.loyalty.mapping.QuaviNorMapper
import app.loyalty.mapping.ErrorMapper
import app.loyalty.mapping.GameMapper
import app.loyalty.mapping.ReferralCodeMapper
import app.loyalty.mapping.TransactionMapper
import app.loyalty.api.LoyaltyApi as LoyaltyService
import dagger.Lazy
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import uk.co.brilevia.costa.costa.data.loyalty.api.model.AuthenticateRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ChangeDobRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ChangeProfileRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.DataAcceptTerms
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.RegisterRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ResetPasswordParams
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ResetPasswordResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.UserMetaData
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.Account
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.CardStatus
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult
import uk.co.renmerex.coremodule.model.QuaviNor
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException

/**
 * sharedPrefsProfilingPermissionStorage is a Dagger Lazy, so the preferences object is built only
 * when a profiling flag is first saved and reused after that.
 */
class LoyaltyApiImpl @Inject constructor(
    private val loyaltyService: LoyaltyService,
    private val localStorage: UserSessionStore,
    private val botManager: EmulatorAwareDeviceInfo,
    private val handleApiError: ResponseExceptionMapper,
    private val transactionMapper: TransactionMapper,
    private val gameResponseToDomainMapper: GameMapper,
    private val cardMapper: CardMapper,
    private val promoterCodeMapper: ReferralCodeMapper,
    private val sharedPrefsProfilingPermissionStorage: Lazy<ProfilingPreferences>
) : LoyaltyApi {

    private companion object

    /**
     * Read on every access, so calls made after the session changes use the current email.
     */
    private val storedUserId get() = localStorage.email

    override fun getGames(): List<GameData> {
        return executeChecked(loyaltyService.getActiveGames())
            .let {gameResponseToDomainMapper.toDomainList(it) }
    }

    override fun setUserMetaData(
        userEmailAddress: String,
        userMetaData: UserMetaData
    ): Completable =
        loyaltyService.updateAccountMetaData(userEmailAddress, userMetaData)

    /**
     * Fetches the account of whoever is in session, identified by the stored email rather than a
     * parameter.
     */
    override fun getAccount(): Account {
        return executeChecked(loyaltyService.getAccount(storedUserId))
            .let {AccountMapper.map(it) }
    }

    override fun getCard(cardId: String): CardData {
        // The flag is saved from the raw response before mapping and only when present, so a null
        // leaves the stored preference unchanged.
        return executeChecked(loyaltyService.getCard(cardId)).apply {
            permissionProfiling?.let { profiling ->
                savePermissionProfiling(profiling)
            }
        }.let {
            cardMapper.map(it)
        }
    }

    override fun registerFcmToken(fcmToken: String) {
        executeChecked(loyaltyService.unregisterFcmToken(fcmToken))
    }

    override fun deleteAccount() {
        executeChecked(loyaltyService.deleteAccount(storedUserId))
    }

    override fun changeEmail(oldEmail: String, changeProfileRequest: ChangeProfileRequest): Token =
        executeChecked(loyaltyService.updateProfile(oldEmail, changeProfileRequest))

    /**
     * Reset, promoter-code, login, registration and card-status calls all send the two device
     * values from botManager alongside the request.
     */
    override fun resetPassword(email: String): ResetPasswordResponse {
        return executeChecked(
            loyaltyService.resetPassword(
                botManager.sensorData2,
                botManager.headerValue,
                ResetPasswordParams(email)
            )
        )
    }

    override fun checkPromoterCode(code: String): ReferralCodeResult {
        return executeChecked(loyaltyService.checkPromoterCode(
            botManager.sensorData2,
            botManager.headerValue,
            code
        )).let { response ->
            if(!response.valid) {
                throw LoyaltyException.InvalidInviteFriendCode(code)
            }
            promoterCodeMapper.toReferralCodeResult(Pair(code, response))
        }
    }

    override fun authenticate(authenticateRequest: AuthenticateRequest): AuthenticationResponse =
        executeChecked(
            loyaltyService.login(
                botManager.sensorData2,
                botManager.headerValue,
                authenticateRequest
            )
        ).apply {
            // Reached only on success, because executeChecked throws before apply runs otherwise.
            account.content.permissionProfiling?.let {
                savePermissionProfiling(it)
            }
        }

    override fun updateQuaviNor(quaviNor: QuaviNor) {
        executeChecked(
            loyaltyService.updateQuaviNor(
                storedUserId,
                QuaviNorMapper.toData(quaviNor)
            )
        )
    }

    override fun updateProfile(email: String, changeProfileRequest: ChangeProfileRequest): Token =
        executeChecked(loyaltyService.updateProfile(email, changeProfileRequest))

    override fun getTransactions(): List<Transaction> {
        // Requests 100 transactions, and a null transactions list in the body maps to an empty
        // domain list.
        return executeChecked(loyaltyService.getTransactions(100))
            .let { transactionResponse ->
                transactionMapper.toDomainList(transactionResponse.transactions ?: listOf())
            }
    }

    /**
     * The service call here is suspend and returns a Response, so success is checked inline
     * instead of through executeChecked.
     */
    override suspend fun registerUser(registerRequest: RegisterRequest): AuthenticationResponse {
        val response = loyaltyService.register(
            sensorData = botManager.sensorData2,
            emulatorData = botManager.headerValue,
            registerRequest = registerRequest
        )

        // Saved before the success check, and nothing is written if any link in the chain is null.
        response.body()?.account?.content?.permissionProfiling?.let {
            savePermissionProfiling(it)
        }
        // A successful reply with no body is treated as an error, the same as in executeChecked.
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throwApiError(response)
        }
    }

    override fun declineTerms() {
        executeChecked(
            loyaltyService.acceptTerms(storedUserId, DataAcceptTerms())
        )
    }

    // Contact preferences

    override fun getQuaviNor(): QuaviNor {
        val preferences = executeChecked(
            loyaltyService.getQuaviNor(storedUserId)
        )
        Timber.d("popup email" + preferences.permissionEmail)
        return QuaviNorMapper.toDomain(preferences)
    }

    override fun updateDateOfBirth(changeDobRequest: ChangeDobRequest): Token {
        return executeChecked(
            loyaltyService.updateDateOfBirth(storedUserId, changeDobRequest)
        )
    }

    override fun getCardStatus(cardNumber: String): CardStatus {
        return executeChecked(
            loyaltyService.checkCardStatus(
                botManager.sensorData2,
                botManager.headerValue,
                cardNumber
            )
        ).let {
            CardStatusMapper.map(it)
        }
    }

    /**
     * A non-2xx reply runs optionalErrorHandler, a no-op for every caller here, and then throws. A
     * 2xx reply with a null body throws through the elvis, so the returned T is never null.
     */
    private fun <T> executeChecked(call: Call<T>, optionalErrorHandler: (Response<T>) -> Unit = {}): T {
        return call.execute().run {
            if (!isSuccessful) {
                optionalErrorHandler(this)
                throwApiError(this)
            }
            body() ?: throwApiError(this)
        }
    }

    /**
     * Returning Nothing lets callers use it where a value is expected, after ?: or as an if
     * branch. The error body is parsed as ErrorResponse and converted by ErrorMapper into the
     * exception thrown.
     */
    private fun throwApiError(response: Response<*>): Nothing {
        throw handleApiError.toException(response, ErrorResponse::class.java) {
            ErrorMapper.map(this)
        }
    }

    /**
     * Overwrites the stored flag on every call, so the last login, registration or card fetch that
     * carried a value wins.
     */
    private fun savePermissionProfiling(permissionProfiling: Boolean) {
        sharedPrefsProfilingPermissionStorage.get().setProfilingEnabled(permissionProfiling)
    }
}
