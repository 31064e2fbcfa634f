/*
 * Declares the Retrofit endpoints for loyalty accounts, login, cards, games, transactions and
 * permissions. Calls made before sign-in, such as registering, logging in, resetting a password,
 * checking a promoter code and checking card status, carry the DoesNotRequireToken marker and take
 * sensor-data and bot values as per-call headers. Most methods return a Call that the caller must
 * execute or enqueue. register is a suspend function and updateAccountMetaData returns an RxJava
 * Completable, so the Retrofit instance needs coroutine support and an RxJava3 call adapter.
 */
package app.loyalty.api

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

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

import io.reactivex.rxjava3.core.Completable

interface LoyaltyApi {
    /**
     * Retrofit splits each static header at its first colon and trims the value, so
     * "DoesNotRequireToken:true" without a space is still a valid header.
     */
    @Headers(
        "Use-Costa-Headers: true",
        "DoesNotRequireToken:true"
    )
    /**
     * Wrapping the result in Response means a non-2xx status comes back as a value instead of an
     * exception, so callers must check isSuccessful before reading the body.
     */
    @POST("loyalty/v2/accounts")
    suspend fun register(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @retrofit2.http.Body registerRequest: RegisterRequest
    ): Response<AuthenticationResponse>

    @Headers(
        "Use-Costa-Headers: true",
        "DoesNotRequireToken:true"
    )
    /**
     * A Retrofit Call can be executed only once, so a retry needs clone().
     */
    @POST("loyalty/v2/authenticate")
    fun login(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @retrofit2.http.Body credentials: AuthenticateRequest
    ): Call<AuthenticationResponse>

    @GET("loyalty/v2/cards/{cardId}")
    fun getCard(@Path("cardId") cardId: String): Call<CardResponse>

    /**
     * The email goes into the path percent-encoded, so a slash in it is escaped instead of adding
     * a path segment.
     */
    @retrofit2.http.DELETE("loyalty/v2/accounts/{email}")
    @Headers(
        "Use-Costa-Headers: true"
    )
    fun deleteAccount(@Path("email") email: String): Call<JSONObjectAdapter>

    @Headers(
        "Use-Costa-Headers: true"
    )
    /**
     * This uses the same PATCH URL as updateDateOfBirth and differs only in the body type, and
     * both return a Token.
     */
    @PATCH("loyalty/v2/accounts/{email}")
    fun updateProfile(
        @Path("email") email: String,
        @retrofit2.http.Body changeProfileRequest: ChangeProfileRequest
    ): Call<Token>

    @Headers(
        "Use-Costa-Headers: true"
    )
    @PATCH("loyalty/v2/accounts/{email}")
    fun updateDateOfBirth(
        @Path("email") email: String,
        @retrofit2.http.Body changeDobRequest: ChangeDobRequest
    ): Call<Token>

    /**
     * Unlike the other account PATCHes, this one sends no static header. With the RxJava adapter
     * the body is discarded and a non-success status arrives as an error.
     */
    @PATCH("loyalty/v2/accounts/{email}")
    fun updateAccountMetaData(
        @Path("email") emailAddress: String,
        @retrofit2.http.Body userMetaData: UserMetaData
    ): Completable

    /**
     * Removes the push token through a DELETE on the authenticate path, with the token passed as a
     * query parameter.
     */
    @retrofit2.http.DELETE("loyalty/v2/authenticate")
    fun unregisterFcmToken(@Query("fcmToken") fcmToken: String): Call<JSONObjectAdapter>

    @Headers(
        "Use-Costa-Headers: true",
        "DoesNotRequireToken:true"
    )
    /**
     * This is a sign-in-free call like login, so it carries the same static and per-call headers.
     */
    @POST("loyalty/v2/authenticate/reset-password")
    fun resetPassword(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @retrofit2.http.Body resetPasswordParams: ResetPasswordParams
    ): Call<ResetPasswordResponse>

    /**
     * This call skips the token but sends no Use-Costa-Headers marker, unlike the other
     * sign-in-free calls.
     */
    @GET("loyalty/v2/referral")
    @Headers(
        "DoesNotRequireToken:true"
    )
    fun checkPromoterCode(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @Query("promoterCode") code: String
    ): Call<PromoterCodeCheckResponse>

    /**
     * This is the only endpoint here on the v3 path prefix.
     */
    @GET("loyalty/v3/activeGames")
    fun getActiveGames(): Call<List<GameResponse>>

    @GET("loyalty/v2/accounts/{username}")
    fun getAccount(@Path("username") username: String): Call<AccountResponse>

    /**
     * limit is sent as a query parameter, and this file puts no bound on its range.
     */
    @GET("loyalty/v2/transactions")
    fun getTransactions(@Query("limit") limit: Int): Call<TransactionResponse>

    @retrofit2.http.GET("loyalty/v2/cards/available/{cardNumber}")
    @Headers(
        "Use-Costa-Headers: true",
        "DoesNotRequireToken:true"
    )
    /**
     * The card number is a path segment on a sign-in-free call, so it is escaped like the email
     * paths.
     */
    fun checkCardStatus(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @Path("cardNumber") cardNumber: String
    ): Call<CardStatusResponse>

    /**
     * updateQuaviNor and acceptTerms PATCH this same permissions URL, each with a different body
     * type.
     */
    @retrofit2.http.GET("loyalty/v2/accounts/{username}/permissions")
    fun getQuaviNor(@Path("username") username: String): Call<DataQuaviNor>

    @retrofit2.http.PATCH("loyalty/v2/accounts/{username}/permissions")
    fun updateQuaviNor(
        @Path("username") username: String,
        @retrofit2.http.Body dataQuaviNor: DataQuaviNor
    ): Call<JSONObjectAdapter>

    @retrofit2.http.PATCH("loyalty/v2/accounts/{username}/permissions")
    fun acceptTerms(
        @Path("username") username: String,
        @retrofit2.http.Body acceptTerms: DataAcceptTerms
    ): Call<JSONObjectAdapter>
}
