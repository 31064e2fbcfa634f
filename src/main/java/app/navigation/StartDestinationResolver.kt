/*
 * Picks the first screen from the tab stored by deeplink handling, translating each known tab into
 * a fixed Destination. The order-to-table tab also depends on whether a collect store code is
 * saved. Any other stored tab, including HOME_TAB or an unrecognised value, falls through to the
 * home destination.
 */
package app.navigation

import app.di.prefs.CollectStoreState
import app.di.providers.DeeplinkRouteStorage
import app.splash.Destination
import app.splash.DestinationResolver
import app.tracking.TrackingScreen as TrackingTab
import javax.inject.Inject

@Suppress("ReturnCount")
class StartDestinationResolver @Inject constructor(
    private val deeplinkRouteStorage: DeeplinkRouteStorage,
    private val ottStorage: CollectStoreState
) : DestinationResolver {
    override fun execute(): Destination {
        val deeplinkRoute = deeplinkRouteStorage.getTab()
        return when (deeplinkRoute) {
            TrackingTab.LOGIN -> {
                Destination.OnboardingDestination
            }
            TrackingTab.REWARDS_HISTORY -> {
                Destination.SettingsDestination
            }
            TrackingTab.STORE_FINDER_TAB -> {
                Destination.TermsDestination
            }
            TrackingTab.REWARDS_SCREEN -> {
                Destination.RewardsDestination
            }
            TrackingTab.INVITE_YOUR_FRIEND -> {
                Destination.WelcomeDestination
            }
            TrackingTab.SETTINGS_TAB -> {
                Destination.MaintenanceDestination
            }
            TrackingTab.ORDER_TAB -> {
                Destination.LoginDestination
            }
            TrackingTab.ORDER_HISTORY -> {
                Destination.TutorialDestination
            }
            TrackingTab.SCAN_MACHINE -> {
                Destination.StoresDestination
            }
            TrackingTab.SCAN_DELIVERY -> {
                Destination.OffersDestination
            }
            TrackingTab.STORE_QR_SCAN -> {
                Destination.ProfileDestination
            }
            // A non-empty store code leads to RegisterDestination. A null or empty string ("")
            // falls back to HomeDestination, the same as the default branch.
            TrackingTab.OTT -> {
                val storeId: String? = ottStorage.collectStoreCode
                if (!storeId.isNullOrEmpty()) {
                    Destination.RegisterDestination
                } else
                    Destination.HomeDestination
            }
            else -> {
                Destination.HomeDestination
            }
        }
    }
}
