/*
 * Builds NotificationViewModel directly, with an analytics tracker that only records screens, a
 * DeepLinkResolverImpl whose offers switch the test sets, and the real coroutine context provider.
 * loadLandingData must run before the actions, because it tracks the screen and pre-warms web
 * routes. onFirstAction and onSecondAction then publish one-shot events, which the tests read back
 * from LiveData.
 */
package notification

import analytics.AnalyticsEvent2
import analytics.AnalyticsScreen
import analytics.CompositeAnalyticsTracker
import app.coroutines.CoroutineContextProviderImpl
import app.mapping2.DeepLinkResolverImpl
import app.usecase2.IsOffersEnabledUseCase
import notification.landing.NotificationLandingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The landing screen's rules: which route a call to action opens, what is pre-warmed, sharing without share content. */
@RunWith(RobolectricTestRunner::class)
class NotificationLandingRulesTest {

    /**
     * JUnit creates a fresh instance for each test, so this list holds only the screens of one
     * test.
     */
    private val screens = mutableListOf<AnalyticsScreen>()

    private fun viewModel(offersEnabled: Boolean = true) = NotificationViewModel(
        object : CompositeAnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent2) = Unit
            // Only screens are kept; events are dropped.
            override fun trackScreen(screen: AnalyticsScreen) { screens += screen }
        },
        DeepLinkResolverImpl(object : IsOffersEnabledUseCase { override fun execute() = offersEnabled }),
        CoroutineContextProviderImpl(),
    )

    /**
     * route is the first action's link and secondRoute the second's; the share content is left
     * null.
     */
    private fun landing(route: String?, secondRoute: String? = null) = NotificationLandingData(
        "campaign-7", "Title", "**Body**", "https://img.example/hero.png", "Go", "Later", secondRoute,
        null, route, null,
    )

    @Test
    fun callsToActionOpenTheirRoutes() {
        val vm = viewModel().apply { loadLandingData(landing("costa://settings/invite", "costa://nowhere")) }
        // single() fails if loading tracked anything other than exactly one screen.
        assertEquals("Campaign Landing", screens.single().value)
        assertNull(vm.openUrls.value) // an app link is not pre-warmed in a browser

        vm.onFirstAction()
        // getContentIfNotHandled consumes the event, so a Unit here means the event fired and had
        // not been handled yet.
        assertEquals(Unit, vm.rewardsNavigation.value?.getContentIfNotHandled()) // invite
        vm.onSecondAction()
        // A route the resolver does not know ends up on settings navigation.
        assertEquals(Unit, vm.settingsNavigation.value?.getContentIfNotHandled()) // unknown link
    }

    @Test
    fun aWebRouteIsPreWarmedAndOpenedAsAUrl_offersOffIsUnknown() {
        val vm = viewModel(offersEnabled = false).apply {
            loadLandingData(landing("https://example.org/promo", "costa://offers"))
        }
        // peekContent reads without consuming, and only the https route appears in the pre-warm
        // set.
        assertEquals(setOf("https://example.org/promo"), vm.openUrls.value?.peekContent())
        vm.onFirstAction()
        assertEquals("https://example.org/promo", vm.urlEventLive.value?.peekContent())
        vm.onSecondAction()
        // With offers switched off, the offers route resolves the same way as an unknown one, to
        // settings.
        assertEquals(Unit, vm.settingsNavigation.value?.peekContent())
    }

    @Test(expected = IllegalArgumentException::class)
    fun shareWithoutShareContentFails() {
        // With no share content loaded, requestShare throws IllegalArgumentException.
        viewModel().apply { loadLandingData(landing(null)) }.requestShare()
    }
}
