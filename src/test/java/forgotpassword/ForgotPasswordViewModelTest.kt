/*
 * Runs ForgotPasswordViewModel against the loyalty server through the app's real HTTP stack:
 * LoyaltyModule's OkHttp client and service, LoyaltyApiImpl and ResetPasswordUseCase. Every
 * scheduler is trampoline, so each view-model call finishes, network included, before it returns,
 * and its state can be read at once. Analytics events are recorded in a list so the tests can
 * check which actions track one.
 */
package forgotpassword

import akamai.errors.ResponseExceptionMapper
import analytics.AnalyticsEvent2
import analytics.AnalyticsScreen
import analytics.CompositeAnalyticsTracker
import analytics2.AnalyticsEvent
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
import app.loyalty3.ResetPasswordUseCase
import app.schedulers.Schedulers
import app.serialisation.ModelSerialiser
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers.trampoline
import netmodule.NetworkModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import uk.co.brilevia.costa.costa.data.akamai.AkamaiExceptionMapper
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordViewModel
import uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordViewModel.ViewState
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter

/**
 * Forgot password against the stand-in loyalty service, through the app's own service client
 * (LoyaltyModule, LoyaltyApiImpl, ResetPasswordUseCase): a registered email gets the reset,
 * an unknown one is refused with the incorrect-email message, a malformed one can't be sent.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordViewModelTest {

    /**
     * Fields initialise top to bottom, so the server is running and app.apiBase is set before the
     * view model below builds its client.
     */
    private val server = StandInServer().start().also { System.setProperty("app.apiBase", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Filled by the fake tracker below.
     */
    private val events = mutableListOf<AnalyticsEvent2>()

    private val viewModel: ForgotPasswordViewModel = run {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() // as AppModule.provideMoshi
        // One preferences file, "test", backs the tokens, the session and the profiling
        // preferences alike.
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // The token interceptor reads its token from those same preferences.
        val client = LoyaltyModule().provideOkHttpClient(
            NetworkModule().provideOkHttpClientBuilder(),
            TokenInterceptor(TokenPreferences(prefs, TokenContentAdapter(moshi))),
        )
        val loyaltyApi = LoyaltyApiImpl(
            LoyaltyModule().provideLoyaltyService(client, moshi, ServiceUrls()),
            UserSessionPrefs(ModelSerialiser(moshi), prefs),
            EmulatorAwareDeviceInfo(null, "Google", "Pixel", "qcom"),
            ResponseExceptionMapper(moshi, AkamaiExceptionMapper()),
            TransactionMapper(), GameMapper(), CardMapper(), ReferralCodeMapper(),
            { ProfilingPreferences(prefs) },
        )
        // trampoline runs work on the calling thread, so every subscription completes
        // synchronously.
        val immediate = object : Schedulers {
            override fun mainThread2() = trampoline()
            override fun computation2() = trampoline()
            override fun single2() = trampoline()
            override fun io2() = trampoline()
        }
        // Records events and ignores screens.
        val tracker = object : CompositeAnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent2) { events += event }
            override fun trackScreen(screen: AnalyticsScreen) = Unit
        }
        ForgotPasswordViewModel(ResetPasswordUseCase(loyaltyApi), immediate, tracker)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun registeredEmailGetsTheResetAndUnknownIsRefused() {
        val register = """{"username":"ann@example.com","email":"ann@example.com","password":"Secret#123"}"""
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "loyalty/v2/accounts")
                .post(register.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()

        viewModel.submitResetPassword("ann@example.com")
        // A known email must move the state to SuccessState and track exactly one ResetPassword
        // event.
        assertEquals(ViewState.SuccessState, viewModel.state.value)
        assertEquals(listOf(AnalyticsEvent.ResetPassword), events)

        viewModel.submitResetPassword("nobody@example.com")
        // The refusal must reach the state as a LoyaltyException.IncorrectEmail.
        val error = (viewModel.state.value as ViewState.ErrorState).throwable
        assertTrue(error is LoyaltyException.IncorrectEmail)
        val shown = (error as LoyaltyException.IncorrectEmail).toDomainError()
        assertEquals("We couldn't find an account with that email address.", context.getString(shown.errorMessage))
        // Still one event, because the refused request tracks nothing more.
        assertEquals(1, events.size)
    }

    @Test
    fun onlyAWholeEmailAddressCanBeSent() {
        // "ann@example", with no top-level domain, must count as invalid, while the full address
        // padded with spaces must count as valid, so surrounding spaces are tolerated.
        viewModel.updateEmail("ann@example")
        assertFalse((viewModel.state.value as ViewState.FormState).isEmailValid)
        viewModel.updateEmail(" ann@example.com ")
        assertTrue((viewModel.state.value as ViewState.FormState).isEmailValid)
    }
}
