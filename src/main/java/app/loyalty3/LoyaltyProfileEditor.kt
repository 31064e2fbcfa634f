/*
 * Sends profile change requests to LoyaltyApi and saves the content of the returned token. Both
 * public methods wrap the blocking API call in Single.fromCallable, so nothing runs until
 * something subscribes. Each request carries two params from buildChangeParams: one checks the
 * current value and one sets the new value.
 */
package app.loyalty3

import app.storage.AuthTokenRepository
import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ChangeProfileRequest
import uk.co.renmerex.coremodule.api.model.Token

/**
 * Changes the email or password of a loyalty profile and stores the token returned by the API.
 */
class LoyaltyProfileEditor @Inject constructor(
    private val loyaltyApi: LoyaltyApi,
    private val authTokenRepository: AuthTokenRepository
) {

    /**
     * The token is saved only on success. If the API call throws, the subscriber gets an error and
     * nothing is stored.
     */
    fun changeEmail(
        oldEmail: String,
        newEmail: String,
        password: String
    ): Single<Token> = Single.fromCallable { loyaltyApi.requestEmailChange(oldEmail, newEmail, password) }
        .doOnSuccess { token -> authTokenRepository.saveToken(token.content) }

    fun changePassword(
        email: String,
        newPassword: String,
        oldPassword: String
    ): Single<Token> = Single.fromCallable { loyaltyApi.requestPasswordChange(email, newPassword, oldPassword) }
        .doOnSuccess { token -> authTokenRepository.saveToken(token.content) }

    private fun LoyaltyApi.requestEmailChange(
        oldEmail: String,
        newEmail: String,
        password: String
    ): Token = changeEmail(
        oldEmail,
        ChangeProfileRequest(
            buildChangeParams(
                oldEmail,
                newEmail,
                EMAIL_PATH,
                EMAIL_PATH,
                password
            )
        )
    )

    /**
     * The email stays the checked value at /email, and the new password goes under /password, with
     * oldPassword attached to that second param.
     */
    private fun LoyaltyApi.requestPasswordChange(
        email: String,
        newPassword: String,
        oldPassword: String
    ): Token = updateProfile(
        email,
        ChangeProfileRequest(
            buildChangeParams(
                email,
                newPassword,
                EMAIL_PATH,
                PASSWORD_PATH,
                oldPassword
            )
        )
    )

    /**
     * Returns the test param first, with no password, and then the replace param carrying the
     * password. For an email change from a to b, that gives test /email a, then replace /email b.
     */
    private fun buildChangeParams(
        oldParam: String,
        newParam: String,
        oldParamPath: String,
        newParamPath: String,
        password: String
    ) = listOf(
        ChangeProfileRequest.ChangeProfileParam(
            TEST,
            oldParamPath,
            oldParam,
            null
        ),
        ChangeProfileRequest.ChangeProfileParam(
            REPLACE,
            newParamPath,
            newParam,
            password
        )
    )

    internal companion object {
        private const val TEST = "test"
        private const val REPLACE = "replace"
        private const val EMAIL_PATH = "/email"
        private const val PASSWORD_PATH = "/password"
    }
}
