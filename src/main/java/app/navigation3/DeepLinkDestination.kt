/*
 * Closed set of places a deep link can lead to: singleton objects for fixed screens, plus one
 * class carrying a URL the app has no screen for.
 */
package app.navigation3

sealed class DeepLinkDestination {
    class UnsupportedDeepLinkDestination(val url: String) : DeepLinkDestination() {
        /**
         * Equality and hashing use only url, so two instances with the same url compare equal and
         * collapse into one entry in a set or map.
         */
        override fun equals(other: Any?) = (other as? UnsupportedDeepLinkDestination)?.url == url
        override fun hashCode() = url.hashCode()
        /**
         * The text says Browser rather than the class name, so log output will not match the
         * type's name.
         */
        override fun toString(): String {
            return "Browser(url=$url)"
        }
    }
    object CollectDestination: DeepLinkDestination()
    object ContactlessExpressDestination: DeepLinkDestination()
    object DashboardDestination: DeepLinkDestination()
    object GooglePayDestination: DeepLinkDestination()
    object InviteDestination: DeepLinkDestination()
    object OffersDestination: DeepLinkDestination()
    object OrderDestination: DeepLinkDestination()
    object ScanAtTillDestination: DeepLinkDestination()
    object ScanDeliveryDestination: DeepLinkDestination()
    object ScanMachineDestination: DeepLinkDestination()
    object SettingsDestination: DeepLinkDestination()
    object StoresDestination: DeepLinkDestination()
    object UnknownDestination: DeepLinkDestination()
}
