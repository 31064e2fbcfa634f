package app.dashboard

import app.navigation.deeplink.DeepLinkDestination

/**
 * The three routes are fixed whatever the flag says; the flag only records whether the
 * machine-type card is enabled.
 */
data class ScanOptions(val isMachineTypeCardEnabled: Boolean) {
    val firstCardRoute = ScanAction.Navigate(DeepLinkDestination.ScanDeliveryDestination)
    val secondCardRoute = ScanAction.Navigate(DeepLinkDestination.ScanAtTillDestination)
    val thirdCardRoute = ScanAction.Navigate(DeepLinkDestination.ScanMachineDestination)
}
