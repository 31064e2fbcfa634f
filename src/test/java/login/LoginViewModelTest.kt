/*
 * Tests LoginViewModel with its real LoginUseCase and real token and session stores over one
 * preferences file. The loyalty API, push token source, schedulers, analytics, voucher work and
 * destination are all replaced by fixed objects. Every scheduler is trampoline, so login runs to
 * completion inside the call and the events list is final when it returns. Each LoginEvent is
 * recorded in order, and the tests read the last one or two.
 */
package login

import analytics.AnalyticsEvent2
import analytics.AnalyticsScreen
import analytics.CompositeAnalyticsTracker
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.prefs.RewardsCodeStore
import app.di.prefs.TokenPreferences
import app.di.prefs.UserSessionPrefs
import app.fcm2.FcmTokenSource
import app.loyalty.LoyaltyApi
import app.loyalty3.LoginUseCase
import app.loyalty3.RetrieveMobileAndAppDataUseCase
import app.loyalty4.AuthenticateRequestFactory
import app.rewards.AcceptRewardVouchersWorkManager
import app.schedulers.Schedulers
import app.serialisation.ModelSerialiser
import app.splash.Destination
import app.splash.DestinationResolver
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers.trampoline
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.brilevia.costa.costa.data.loyalty.api.model.AuthenticateRequest
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException
import uk.co.brilevia.costa.costa.features.login.credentials.LoginViewModel
import uk.co.brilevia.costa.costa.features.login.credentials.LoginViewModel.LoginEvent
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse
import uk.co.renmerex.coremodule.api.model.AuthenticationResponse.Account
import uk.co.renmerex.coremodule.api.model.Token
import uk.co.renmerex.coremodule.common.moshi.TokenContentAdapter

/**
 * The sign-in rules: the loyalty service's answer to the credentials decides between a stored
 * token and the next screen, and the error the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    /**
     * The token, session and rewards-code stores all share this one file.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    private val moshi = Moshi.Builder().build()
    private val tokens = TokenPreferences(prefs, TokenContentAdapter(moshi))
    private val events = mutableListOf<LoginEvent>()

    // the loyalty service: one account, a@b.co with password "secret"; sign-in is its only call here
    private val loyaltyApi = object : LoyaltyApi by Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(LoyaltyApi::class.java), InvocationHandler { _, method, _ -> error(method.name) }
    ) as LoyaltyApi {
        override fun authenticate(authenticateRequest: AuthenticateRequest): AuthenticationResponse {
            if (authenticateRequest.username != "a@b.co" || authenticateRequest.password != "secret") {
                throw LoyaltyException.InvalidCredentials("invalidCredentials")
            }
            // The token value token-1 is what the first test reads back from TokenPreferences.
            return AuthenticationResponse(
                Account(Account.Content(null, "Ann", null, "PROMO", "a@b.co", "c1", null, null, emptyList())),
                Token(Token.ContentToken("2030-01-01T00:00:00+0000", "token-1")),
            )
        }
    }

    private val viewModel = LoginViewModel(
        LoginUseCase(
            loyaltyApi,
            AuthenticateRequestFactory(RetrieveMobileAndAppDataUseCase("15", "Android", "robolectric", "1.0", 1, 35)),
            UserSessionPrefs(ModelSerialiser(moshi), prefs),
            tokens,
        ),
        UserSessionPrefs(ModelSerialiser(moshi), prefs),
        tokens,
        object : FcmTokenSource {
            // Empty, so no push token is ever available.
            override fun getToken(): Maybe<String> = Maybe.empty()
            override fun saveToken(token: String) = Unit
        },
        object : Schedulers {
            // trampoline runs each task on the calling thread, so every Rx chain finishes before
            // login returns.
            override fun mainThread2() = trampoline()
            override fun computation2() = trampoline()
            override fun single2() = trampoline()
            override fun io2() = trampoline()
        },
        object : CompositeAnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent2) = Unit
            override fun trackScreen(screen: AnalyticsScreen) = Unit
        },
        object : AcceptRewardVouchersWorkManager {
            override fun enqueue(shareCode: String, isFromRegistration: Boolean) = Unit
        },
        RewardsCodeStore(prefs),
        object : DestinationResolver {
            // Always Home, which the first test expects after rewards are accepted.
            override fun execute(): Destination = Destination.HomeDestination
        },
    ).also { it.liveEvent.observeForever { event -> events += event.peekContent() } }

    @Test
    fun registeredAccountSignsInStoresTheTokenAndGoesOn() {
        viewModel.login(" a@b.co ", "secret")

        // The credentials offered for saving are exactly as typed, padding included, even though
        // the request matched the trimmed email.
        assertEquals(LoginEvent.SaveCredentials(LoginViewModel.SmartLockType.SMART_LOCK, " a@b.co ", "secret"), events.last())
        assertEquals("token-1", tokens.getToken()?.value)

        // The navigation event comes only after the rewards step, so login alone ends on
        // SaveCredentials.
        viewModel.onRewardsAccepted()
        assertEquals(LoginEvent.NavigateToDeeplink(Destination.HomeDestination), events.last())
    }

    @Test
    fun wrongPasswordShowsTheServiceErrorAndAnEmptyFieldKeepsLoginOff() {
        viewModel.login("a@b.co", "wrong")

        // A failed login emits DeleteCredentials immediately before the ErrorState.
        assertEquals(LoginEvent.DeleteCredentials(LoginViewModel.SmartLockType.SMART_LOCK), events[events.size - 2])
        val error = (events.last() as LoginEvent.ErrorState).globalError!!.throwable
        assertEquals(LoyaltyException.InvalidCredentials("invalidCredentials"), error)
        // No token was stored, because authenticate threw before any was returned.
        assertEquals(null, tokens.getToken())

        viewModel.onEmailChanged("a@b.co")
        viewModel.onPasswordChanged("")
        // An empty password keeps the button off even when the email is valid.
        assertFalse(viewModel.getViewStateFlow().value.loginButtonEnabled)
    }
}
