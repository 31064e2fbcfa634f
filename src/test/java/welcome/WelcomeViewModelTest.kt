/*
 * Builds WelcomeViewModel with a tracker that records each screen and event as a string in events,
 * and with use cases fixed to return skipCopy, false and false. The test calls the sign-in and
 * register handlers and reads the navigation value after each one.
 */
package welcome

import analytics.AnalyticsEvent2
import analytics.AnalyticsScreen
import analytics.CompositeAnalyticsTracker
import loyalty.GetRegLoyaltySubtitleUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.renmerex.welcomemodule.welcome.WelcomeViewModel
import uk.co.renmerex.welcomemodule.welcome.WelcomeViewModel.NavigationEvent.Navigation
import usecase.IsDevSettingsButtonEnabledUseCase
import usecase.IsSocialSignInSupportedUseCase

/** The welcome screen's rules: its actions, where they lead and what they report. */
@RunWith(RobolectricTestRunner::class)
class WelcomeViewModelTest {

    private val events = mutableListOf<String>()
    private val tracker = object : CompositeAnalyticsTracker {
        // An event is recorded as its value followed by the string form of its params; for example
        // register_clicked with {screen=welcome} gives register_clicked{screen=welcome}.
        override fun trackEvent(event: AnalyticsEvent2) { events += event.value + event.params }
        override fun trackScreen(screen: AnalyticsScreen) { events += "screen " + screen.value }
    }

    private fun viewModel(skipCopy: Boolean) = WelcomeViewModel(
        tracker,
        object : GetRegLoyaltySubtitleUseCase { override fun execute() = skipCopy },
        object : IsDevSettingsButtonEnabledUseCase { override fun execute() = false },
        object : IsSocialSignInSupportedUseCase { override fun execute() = false },
    )

    @Test
    fun signInLeadsToLoginAndRegisterCarriesTheSubtitleFlag() {
        val viewModel = viewModel(skipCopy = true)

        viewModel.onSignInClicked()
        assertEquals(Navigation.NavigateToAlternate, viewModel.navigation.value)

        viewModel.onRegisterClicked()
        assertEquals(Navigation.NavigateToRegisterScreen(true), viewModel.navigation.value)
        // The screen entry comes first, before either click, so the screen is expected to be
        // tracked when the view model is created.
        assertEquals(listOf("screen Welcome", "sign_in_clicked{}", "register_clicked{screen=welcome}"), events)
    }
}
