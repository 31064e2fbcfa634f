package app.loyalty.api

import nr.Call
import nr.Response

import rr.f_2
import rr.i_2
import rr.k_2
import rr.n_2
import rr.o_2
import rr.s_2
import rr.t_2

import uk.co.brilevia.costa.costa.data.loyalty.api.adapter.JSONObjectAdapter
import uk.co.brilevia.costa.costa.data.loyalty.api.model.AccountResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.AuthenticateRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.CardResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.CardStatusResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ChangeDobRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ChangeProfileRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.DataAcceptTerms
import uk.co.brilevia.costa.costa.data.loyalty.api.model.DataQuaviNor
import uk.co.brilevia.costa.costa.data.loyalty.api.model.GameResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.PromoterCodeCheckResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.RegisterRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ResetPasswordParams
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ResetPasswordResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.TransactionResponse
import uk.co.brilevia.costa.costa.data.loyalty.api.model.UserMetaData
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse
import uk.co.renmerex.coremodule.api.model.Token

import tl.Completable

/**
 * Calls carrying "DoesNotRequireToken:true" are the ones made before sign-in: register, login,
 * password reset, promoter check and card status.
 */
interface LoyaltyApi {
    @k_2(
        "Use-Costa-Headers: true",
        "DoesNotRequireToken:true"
    )
    /**
     * Register is the only suspend call here; the rest return Call or Completable.
     */
    @o_2("loyalty/v2/accounts")
    suspend fun register(
        @i_2("X-acf-sensor-data") sensorData: String,
        @i_2("X-Akamai-Bot") emulatorData: String,
        @rr.a_2 registerRequest: RegisterRequest
    ): Response<AuthenticationResponse>

    @k_2(
        "Use-Costa-Headers: true",
        "DoesNotRequireToken:true"
    )
    @o_2("loyalty/v2/authenticate")
    fun login(
        @i_2("X-acf-sensor-data") sensorData: String,
        @i_2("X-Akamai-Bot") emulatorData: String,
        @rr.a_2 credentials: AuthenticateRequest
    ): Call<AuthenticationResponse>

    @f_2("loyalty/v2/cards/{cardId}")
    fun getCard(@s_2("cardId") cardId: String): Call<CardResponse>

    /**
     * The account path is keyed by email here, but by username in getAccount and the permissions
     * calls.
     */
    @rr.b_2("loyalty/v2/accounts/{email}")
    @k_2(
        "Use-Costa-Headers: true"
    )
    fun deleteAccount(@s_2("email") email: String): Call<JSONObjectAdapter>

    @k_2(
        "Use-Costa-Headers: true"
    )
    @n_2("loyalty/v2/accounts/{email}")
    fun updateProfile(
        @s_2("email") email: String,
        @rr.a_2 changeProfileRequest: ChangeProfileRequest
    ): Call<Token>

    @k_2(
        "Use-Costa-Headers: true"
    )
    /**
     * Shares its path with updateProfile; only the body type differs.
     */
    @n_2("loyalty/v2/accounts/{email}")
    fun updateDateOfBirth(
        @s_2("email") email: String,
        @rr.a_2 changeDobRequest: ChangeDobRequest
    ): Call<Token>

    /**
     * Same path as updateProfile, but this call has no "Use-Costa-Headers" entry.
     */
    @n_2("loyalty/v2/accounts/{email}")
    fun updateAccountMetaData(
        @s_2("email") emailAddress: String,
        @rr.a_2 userMetaData: UserMetaData
    ): Completable

    /**
     * Uses the authenticate path with the FCM token as a query value.
     */
    @rr.b_2("loyalty/v2/authenticate")
    fun unregisterFcmToken(@t_2("fcmToken") fcmToken: String): Call<JSONObjectAdapter>

    @k_2(
        "Use-Costa-Headers: true",
        "DoesNotRequireToken:true"
    )
    @o_2("loyalty/v2/authenticate/reset-password")
    fun resetPassword(
        @i_2("X-acf-sensor-data") sensorData: String,
        @i_2("X-Akamai-Bot") emulatorData: String,
        @rr.a_2 resetPasswordParams: ResetPasswordParams
    ): Call<ResetPasswordResponse>

    @f_2("loyalty/v2/referral")
    @k_2(
        "DoesNotRequireToken:true"
    )
    fun checkPromoterCode(
        @i_2("X-acf-sensor-data") sensorData: String,
        @i_2("X-Akamai-Bot") emulatorData: String,
        @t_2("promoterCode") code: String
    ): Call<PromoterCodeCheckResponse>

    @f_2("loyalty/v3/activeGames")
    fun getActiveGames(): Call<List<GameResponse>>

    @f_2("loyalty/v2/accounts/{username}")
    fun getAccount(@s_2("username") username: String): Call<AccountResponse>

    @f_2("loyalty/v2/transactions")
    fun getTransactions(@t_2("limit") limit: Int): Call<TransactionResponse>

    /**
     * The card number goes in the path, so it is sent before any sign-in.
     */
    @rr.f_2("loyalty/v2/cards/available/{cardNumber}")
    @k_2(
        "Use-Costa-Headers: true",
        "DoesNotRequireToken:true"
    )
    fun checkCardStatus(
        @i_2("X-acf-sensor-data") sensorData: String,
        @i_2("X-Akamai-Bot") emulatorData: String,
        @s_2("cardNumber") cardNumber: String
    ): Call<CardStatusResponse>

    @rr.f_2("loyalty/v2/accounts/{username}/permissions")
    fun getQuaviNor(@s_2("username") username: String): Call<DataQuaviNor>

    /**
     * The permissions path takes both contact preferences and terms acceptance; the body type
     * decides which.
     */
    @rr.n_2("loyalty/v2/accounts/{username}/permissions")
    fun updateQuaviNor(
        @s_2("username") username: String,
        @rr.a_2 dataQuaviNor: DataQuaviNor
    ): Call<JSONObjectAdapter>

    @rr.n_2("loyalty/v2/accounts/{username}/permissions")
    fun acceptTerms(
        @s_2("username") username: String,
        @rr.a_2 acceptTerms: DataAcceptTerms
    ): Call<JSONObjectAdapter>
}
