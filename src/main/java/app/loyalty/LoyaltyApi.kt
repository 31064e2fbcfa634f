/*
 * Declares the loyalty account calls, most of them blocking functions returning domain models. Two
 * differ. setUserMetaData returns an RxJava Completable that does nothing until it is subscribed.
 * registerUser is a suspend function, so it can only be called from a coroutine or another suspend
 * function. The calls that change the email, profile or date of birth each return a new Token.
 * Calls that return Unit can report failure only by throwing.
 */
package app.loyalty

import io.reactivex.rxjava3.core.Completable
import uk.co.brilevia.costa.costa.data.loyalty.api.model.AuthenticateRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ChangeDobRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ChangeProfileRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.RegisterRequest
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

/**
 * The loyalty account service as the app's use cases see it (implemented by
 * app.loyalty2.LoyaltyApiImpl over the loyalty REST service): each call runs synchronously and
 * returns the mapped domain value or throws the mapped error.
 */
interface LoyaltyApi {
    fun getGames(): List<GameData>

    /**
     * Unlike the other calls, this one returns a Completable, so the caller must subscribe to it
     * for the request to run.
     */
    fun setUserMetaData(userEmailAddress: String, userMetaData: UserMetaData): Completable

    fun getAccount(): Account

    fun getCard(cardId: String): CardData

    fun registerFcmToken(fcmToken: String)

    fun deleteAccount()

    fun changeEmail(oldEmail: String, changeProfileRequest: ChangeProfileRequest): Token

    fun resetPassword(email: String): ResetPasswordResponse

    fun checkPromoterCode(code: String): ReferralCodeResult

    fun authenticate(authenticateRequest: AuthenticateRequest): AuthenticationResponse

    fun updateQuaviNor(quaviNor: QuaviNor)

    fun updateProfile(email: String, changeProfileRequest: ChangeProfileRequest): Token

    fun getTransactions(): List<Transaction>

    suspend fun registerUser(registerRequest: RegisterRequest): AuthenticationResponse

    fun declineTerms()

    fun getQuaviNor(): QuaviNor

    fun updateDateOfBirth(changeDobRequest: ChangeDobRequest): Token

    /**
     * Looks a card up by its number rather than through the signed-in account; CardStatusMapper
     * derives the available flag from the returned status.
     */
    fun getCardStatus(cardNumber: String): CardStatus
}
