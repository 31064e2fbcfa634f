/*
 * Defines tracking events, each a fixed event name plus a parameter map that defaults to empty.
 * Events without data are singleton objects, while data classes build their map from constructor
 * values, such as a game type and id or a permission result.
 */
package analytics.events

import analytics.AnalyticsEvent2 as TrackingEvent
import permission.PermissionValues

open class AnalyticsEvent(override val value: String, override val params: Map<String, Any> = mapOf()) :
    TrackingEvent {

    object DeliveryTopCardTapEvent : AnalyticsEvent("delivery_top_card_dash_tap")
    object StampTopCardTapEvent : AnalyticsEvent("stamp_top_card_dash_tap")
    object ShopTopCardTapEvent : AnalyticsEvent("shop_top_card_dash_tap")
    object ExpressTopCardTapEvent : AnalyticsEvent("express_top_card_dash_tap")
    data class GameDashboardTileTap(val gameType: String, val gameId: Int) :
        AnalyticsEvent(
            "gamification_tile_dash_tap",
            mapOf("gameType" to gameType, "gameId" to gameId)
        )
    object RepromptSignUpEvent : AnalyticsEvent("reprompt_sign_up")
    object RepromptNoThanksEvent : AnalyticsEvent("reprompt_no_thanks")
    /**
     * The Boolean is turned into a value by PermissionValues.toValue and stored under the
     * permission key.
     */
    data class NotificationsPermission(val isAllowed: Boolean) : AnalyticsEvent("notification_permission", mapOf(
        "permission" to PermissionValues.toValue(isAllowed)
    ))
}
