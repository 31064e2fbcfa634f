package analytics2

import analytics.AnalyticsScreen

/**
 * Screen names sent to analytics; params are strings only, unlike event params.
 */
open class ScreenName(
    override val value: String,
    override val params: Map<String, String> = emptyMap()
) : AnalyticsScreen {

    /** The account settings screens; also in analytics3.ScreenState (not built yet). */
    object ChangePassword : ScreenName("Change Password")
    object ChangeEmail : ScreenName("Change Email")
    object AccountDeletion : ScreenName("Account Deletion")

    /**
     * These values contain spaces and capitals, so they must match exactly where screens are
     * reported.
     */
    object StoreDetails : ScreenName("Store Details")
    object OrderStoreSelect : ScreenName("Order Store Select")
    object StoreFinder : ScreenName("Store Finder")
    object ClickServeStoreSelect : ScreenName("Click Serve Store Select")
    object OnSitePickUpStoreLocator : ScreenName("On Site Pick Up Store Locator")

    /** Also in analytics3.ScreenState (not built yet: it needs the cart and contactless models). */
    object LogIn : ScreenName("Log In")

    /** Also in analytics3.ScreenState (not built yet: it needs the cart and contactless models). */
    object ForgotPassword : ScreenName("Forgot Password")

    /** The invite friends screen; also in analytics3.ScreenState (not built yet). */
    object InviteYourFriends : ScreenName("Invite Your Friends")
}
