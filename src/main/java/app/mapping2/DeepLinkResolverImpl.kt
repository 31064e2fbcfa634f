package app.mapping2

import app.deeplink.DeepLinkDestination
import app.deeplink.DeepLinkDestination.CollectDestination
import app.deeplink.DeepLinkDestination.ContactlessExpressDestination
import app.deeplink.DeepLinkDestination.DashboardDestination
import app.deeplink.DeepLinkDestination.GooglePayDestination
import app.deeplink.DeepLinkDestination.InviteDestination
import app.deeplink.DeepLinkDestination.OffersDestination
import app.deeplink.DeepLinkDestination.OrderDestination
import app.deeplink.DeepLinkDestination.ScanAtTillDestination
import app.deeplink.DeepLinkDestination.ScanDeliveryDestination
import app.deeplink.DeepLinkDestination.ScanMachineDestination
import app.deeplink.DeepLinkDestination.SettingsDestination
import app.deeplink.DeepLinkDestination.StoresDestination
import app.deeplink.DeepLinkDestination.UnknownDestination
import app.deeplink.DeepLinkDestination.UnsupportedDeepLinkDestination
import app.deeplink.DeepLinkResolver
import app.offers.usecase.IsOffersEnabledUseCase
import app.util.isWebUrl

/**
 * Maps deep-link strings to destinations by exact match only, so case, trailing slashes or query
 * strings fall through to the else branch.
 */
internal class DeepLinkResolverImpl(private val isOffersEnabledUseCase: IsOffersEnabledUseCase) : DeepLinkResolver {
    override fun resolve(value: String?): DeepLinkDestination {
        // A null link resolves to UnknownDestination.
        return value?.let { deepLink ->
            when(deepLink) {
                "costa://stores" -> StoresDestination
                "costa://offers" -> if(isOffersEnabledUseCase.execute()) OffersDestination else UnknownDestination
                "costa://dashboard" -> DashboardDestination
                "costa://dashboard/scanDelivery" -> ScanDeliveryDestination
                "costa://dashboard/scanMachine" -> ScanMachineDestination
                "costa://dashboard/scanAtTill" -> ScanAtTillDestination
                "costa://dashboard/invite", "costa://settings/invite" -> InviteDestination
                "costa://googlePay" -> GooglePayDestination
                "costa://order/contactlessExpress" -> ContactlessExpressDestination
                "costa://settings" -> SettingsDestination
                "costa://order" -> OrderDestination
                "costa://order/collect" -> CollectDestination
                else ->{
                    // Unmatched web URLs are passed on with the raw link so they can be handled
                    // outside the app; any other unmatched text becomes unknown.
                    if(deepLink.isWebUrl()) {
                        UnsupportedDeepLinkDestination(deepLink)
                    } else UnknownDestination
                }
            }
        } ?: UnknownDestination
    }
}
