/*
 * Builds a placeholder Dashboard with identifier "fallback". It holds four sections in a fixed
 * order: beans, carousel, games and priority.
 */
package app.fallback

import app.dashboard.Dashboard
import app.dashboard.DashboardSection
import app.onboarding2.DashboardCardType
import app.resources2.StringProvider
import app.resources4.ErrorCodes

class FallbackSectionFactory(
    private val stringProvider: StringProvider
) {
    fun createFallbackSection(): Dashboard {
        // Every section has an empty card list. Only the games section gets a title, looked up
        // through the StringProvider; the other three keep an empty title.
        return Dashboard(
            identifier = "fallback",
            title = "Fallback",
            sections = listOf(
                DashboardSection(
                    title = "",
                    cards = emptyList(),
                    type = DashboardCardType.BEANS.type
                ),
                DashboardSection(
                    title = "",
                    cards = emptyList(),
                    type = DashboardCardType.CAROUSEL.type
                ),
                DashboardSection(
                    title = stringProvider.getString(ErrorCodes.GAMES_TITLE),
                    cards = emptyList(),
                    type = DashboardCardType.GAMES.type
                ),
                DashboardSection(
                    title = "",
                    cards = emptyList(),
                    type = DashboardCardType.PRIORITY.type
                )
            )
        )
    }

    private companion object
}
