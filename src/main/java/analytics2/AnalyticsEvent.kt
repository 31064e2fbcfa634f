package analytics2

import analytics.AnalyticsEvent2

/**
 * Each nested object is a fixed event whose value is the name sent to analytics, with no params by
 * default.
 */
open class AnalyticsEvent(
    override val value: String,
    override val params: Map<String, Any> = emptyMap()
) : AnalyticsEvent2 {

    /**
     * The order, click-serve and on-site pick-up flows each report select, empty results and
     * recent-store select separately.
     */
    object OrderStoreSelect : AnalyticsEvent("order_store_select")
    object OrderStoreResultsEmpty : AnalyticsEvent("order_store_results_empty")
    object RecentStoreSelect : AnalyticsEvent("recent_store_select")
    object StoreDirections : AnalyticsEvent("store_directions")
    object StoreOrderHere : AnalyticsEvent("store_order_here")
    object ClickServeStoreSelect : AnalyticsEvent("click_serve_store_select")
    object ClickServeStoreResultsEmpty : AnalyticsEvent("click_serve_store_results_empty")
    object ClickServeRecentStoreSelect : AnalyticsEvent("click_serve_recent_store_select")
    object OnSitePickUpRecentStoreSelect : AnalyticsEvent("on_site_pick_up_recent_store_select")
    object OnSitePickUpStoreResultsEmpty : AnalyticsEvent("on_site_pick_up_store_results_empty")
    object OnSitePickUpStoreSelect : AnalyticsEvent("on_site_pick_up_store_select")

    /** Also in analytics3.AnalyticsEvent (not built yet: it needs the cart and contactless models). */
    object ResetPassword : AnalyticsEvent("reset_password")

    /** The invite friends screen's share and terms taps; also in analytics3.AnalyticsEvent (not built yet). */
    object RafInviteShare : AnalyticsEvent("raf_invite_share")
    object RafTermsConditionsLink : AnalyticsEvent("raf_terms_conditions_link")
}
