/*
 * Holds the machine card flag and three fixed routes to the delivery, at-till and machine scan
 * deep links.
 */
package app.dashboard

import app.navigation3.DeepLinkDestination
import cards.CardRoute

/**
 * The routes don't depend on the flag, and because they are body properties they are left out of
 * equals, hashCode and toString.
 */
data class ScanOptions(val isMachineTypeCardEnabled: Boolean) {
    val firstCardRoute = CardRoute.Url(DeepLinkDestination.ScanDeliveryDestination)
    val secondCardRoute = CardRoute.Url(DeepLinkDestination.ScanAtTillDestination)
    val thirdCardRoute = CardRoute.Url(DeepLinkDestination.ScanMachineDestination)
}
