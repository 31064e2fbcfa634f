/*
 * Models one dashboard card: its text, colours, image, tap action, weekly schedule, optional
 * expiry, tap analytics event and required capabilities, plus a type and campaign.
 */
package app.dashboard

import analytics.AnalyticsEvent2
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime

data class DashboardCard(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val clickAction: ClickAction,
    val recurrence: Recurrence,
    val expiresAt: LocalDateTime?,
    val titleColor: String,
    val subtitleColor: String,
    val tapAnalyticsEvent: AnalyticsEvent2?,
    val requiredCapabilities: Set<String>,
    val type: CardType,
    val campaignId: String,
) {
    /**
     * Marker type for what a tap does; Route implements it with a URL.
     */
    interface ClickAction
    data class Route(
        val url: String
    ) : ClickAction

    /**
     * A null start or end time leaves that bound of the daily window unset.
     */
    data class Recurrence(
        val days: List<DayOfWeek>,
        val startTime: LocalTime?,
        val endTime: LocalTime?
    )

    enum class CardType {
        NORMAL, VOUCHER, PROMOTION
    }
}
