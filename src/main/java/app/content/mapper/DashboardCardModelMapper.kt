/*
 * Builds the full DashboardCard from a content entity. It delegates the click action, recurrence
 * and card type to the other mappers and converts the remaining fields one by one. The image url,
 * the recurrence and both colours are required and throw when absent, while title and subtitle
 * fall back to empty.
 */
package app.content.mapper

import app.cards.CardEnabledChecker
import app.dashboard.DashboardCard
import app.mapping.Mapper
import app.offers.model.ValueWithParams
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity

class DashboardCardModelMapper(
    private val dashboardCardRecurrenceMapper: RecurrenceMapper,
    private val dashboardCardClickActionMapper: DashboardCardMapper,
    private val dashboardCardTypeMapper: CardTypeMapper
) : Mapper<DashboardCardEntity, DashboardCard> {

    /**
     * Parse failures are rethrown as IllegalArgumentException, matching the exception type that
     * the requireNotNull checks raise.
     */
    private fun parseDateTime(dateTime: String): LocalDateTime {
        return try {
            LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME)
        } catch (e: DateTimeParseException) {
            throw IllegalArgumentException("Bad time format for $dateTime")
        }
    }

    override fun map(value: DashboardCardEntity): DashboardCard = with(value) {
        DashboardCard(
            id = remoteId(),
            title = title.orEmpty(),
            subtitle = subtitle.orEmpty(),
            imageUrl = requireNotNull(image?.url()),
            clickAction = dashboardCardClickActionMapper.map(value),
            recurrence = dashboardCardRecurrenceMapper.map(requireNotNull(recurrence)),
            expiresAt = expiresAt?.takeIf { it.isNotEmpty() }?.let { parseDateTime(it) },
            titleColor = requireNotNull(titleColor?.let { CardEnabledChecker.formatColor(it) }),
            subtitleColor = requireNotNull(subtitleColor?.let { CardEnabledChecker.formatColor(it) }),
            tapAnalyticsEvent = tapAnalyticsEvent?.let { ValueWithParams(value = it) },
            requiredCapabilities = requiredCapabilities?.toSet().orEmpty(),
            type = cardType?.let { dashboardCardTypeMapper.map(it) } ?: DashboardCard.CardType.NORMAL,
            campaignId = campaignId ?: ""
        )
    }
}
