/*
 * Robolectric test that assembles the loyalty client by hand from the same modules, interceptor
 * and mappers the app uses, pointed at a local server through app.apiBase, and calls it with no
 * screen involved. Token and session preferences share one SharedPreferences file named "test",
 * which both the interceptor and LoginUseCase are given. The test registers an account, signs in
 * with LoginUseCase, then sends the same request again and expects the mapped already-registered
 * exception.
 */
package register

import akamai.errors.ResponseExceptionMapper
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.ServiceUrls
import app.device.EmulatorAwareDeviceInfo
import app.di.core.TokenInterceptor
import app.di.loyalty.LoyaltyModule
import app.di.prefs.ProfilingPreferences
import app.di.prefs.TokenPreferences
import app.di.prefs.UserSessionPrefs
import app.loyalty.mapping.CardMapper
import app.loyalty.mapping.GameMapper
import app.loyalty.mapping.ReferralCodeMapper
import app.loyalty.mapping.TransactionMapper
import app.loyalty2.LoyaltyApiImpl
import app.loyalty3.LoginUseCase
import app.loyalty3.RetrieveMobileAndAppDataUseCase
import app.loyalty4.AuthenticateRequestFactory
import app.serialisation.ModelSerialiser
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import netmodule.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import uk.co.brilevia.costa.costa.data.akamai.AkamaiExceptionMapper
import uk.co.brilevia.costa.costa.data.loyalty.api.model.RegisterRequest
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter

/**
 * Registering against the stand-in loyalty service through the app's own client, with the request
 * RegisterViewModel builds: the new account gets a digital card and can then sign in; the same
 * email again is refused as already registered (the error the register screen shows on its email
 * field).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterOnStandInTest {

    private val server = StandInServer().start().also { System.setProperty("app.apiBase", it.baseUrl) }
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() // as AppModule.provideMoshi
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    private val tokens = TokenPreferences(prefs, TokenContentAdapter(moshi))
    private val session = UserSessionPrefs(ModelSerialiser(moshi), prefs)
    /**
     * Two separate LoyaltyModule instances supply the OkHttp client and the service. The profiling
     * preferences are passed as a lambda, so they are created only when it is invoked.
     */
    private val loyaltyApi = LoyaltyApiImpl(
        LoyaltyModule().provideLoyaltyService(
            LoyaltyModule().provideOkHttpClient(NetworkModule().provideOkHttpClientBuilder(), TokenInterceptor(tokens)),
            moshi, ServiceUrls(),
        ),
        session,
        EmulatorAwareDeviceInfo(null, "Google", "Pixel", "qcom"),
        ResponseExceptionMapper(moshi, AkamaiExceptionMapper()),
        TransactionMapper(), GameMapper(), CardMapper(), ReferralCodeMapper(),
        { ProfilingPreferences(prefs) },
    )

    @After
    fun stop() = server.stop()

    @Test
    fun aNewAccountCanSignInAndItsEmailCannotRegisterAgain() = runBlocking {
        // the positional order of RegisterViewModel.buildRegisterRequest, no FCM token
        val request = RegisterRequest(
            "new@example.com", "new@example.com", "Secret#123", "Ann", "Lee", "1990-03-07", null, "", "GB", true,
            null, false, true, "", null, null, null, null, null,
        )
        val created = loyaltyApi.registerUser(request)
        // The created account must echo the email sent and already carry a digital card.
        assertEquals("new@example.com", created.account.content.email)
        assertNotNull(created.account.content.firstDigitalCard)

        val login = LoginUseCase(
            loyaltyApi,
            AuthenticateRequestFactory(RetrieveMobileAndAppDataUseCase("15", "Android", "robolectric", "1.0", 1, 35)),
            session,
            tokens,
        )
        // blockingGet waits for the login result on the test thread and rethrows any error, so a
        // failed sign-in fails the test here.
        assertEquals("Ann", login("new@example.com", "Secret#123", null).blockingGet().account.content.firstName)

        // runCatching turns the second registration into its exception. If it succeeded instead,
        // again?.javaClass would be null and the class comparison would fail.
        val again = runCatching { loyaltyApi.registerUser(request) }.exceptionOrNull()
        assertEquals(LoyaltyException.EmailAlreadyRegistered::class.java, again?.javaClass)
    }
}
