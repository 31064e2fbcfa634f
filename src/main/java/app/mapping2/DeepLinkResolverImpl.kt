/*
 * Resolves a deep link string to a navigation destination by exact, case-sensitive string
 * comparison, so a variant such as a trailing slash does not match. The offers link depends on a
 * feature check made on each call. A string that matches no known link becomes
 * UnsupportedDeepLinkDestination carrying the original text when it is a web URL, and
 * UnknownDestination otherwise.
 */
package app.mapping2

import app.navigation3.DeepLinkDestination
import app.navigation3.DeepLinkDestination.CollectDestination
import app.navigation3.DeepLinkDestination.ContactlessExpressDestination
import app.navigation3.DeepLinkDestination.DashboardDestination
import app.navigation3.DeepLinkDestination.GooglePayDestination
import app.navigation3.DeepLinkDestination.InviteDestination
import app.navigation3.DeepLinkDestination.OffersDestination
import app.navigation3.DeepLinkDestination.OrderDestination
import app.navigation3.DeepLinkDestination.ScanAtTillDestination
import app.navigation3.DeepLinkDestination.ScanDeliveryDestination
import app.navigation3.DeepLinkDestination.ScanMachineDestination
import app.navigation3.DeepLinkDestination.SettingsDestination
import app.navigation3.DeepLinkDestination.StoresDestination
import app.navigation3.DeepLinkDestination.UnknownDestination
import app.navigation3.DeepLinkDestination.UnsupportedDeepLinkDestination
import app.converter.DeepLinkResolver
import app.usecase2.IsOffersEnabledUseCase
import app.util.isWebUrl
import javax.inject.Inject

class DeepLinkResolverImpl @Inject constructor(private val isOffersEnabledUseCase: IsOffersEnabledUseCase) : DeepLinkResolver {
    override fun resolve(value: String?): DeepLinkDestination {
        // A null deep link resolves to UnknownDestination. The offers check runs on every resolve,
        // so turning the feature on or off takes effect for the next link. While offers are
        // disabled, the offers link resolves to UnknownDestination. Both the dashboard and
        // settings invite links lead to InviteDestination.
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
                    // The web URL check is used only for strings that no known link matched.
                    if(deepLink.isWebUrl()) {
                        UnsupportedDeepLinkDestination(deepLink)
                    } else UnknownDestination
                }
            }
        } ?: UnknownDestination
    }
}
