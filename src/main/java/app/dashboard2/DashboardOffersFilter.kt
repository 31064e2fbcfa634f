/*
 * Removes offer cards from every section of a dashboard. When offers are enabled, an offer card
 * stays only if its id is among the contentful ids of the ObnoTia's unexpired entries, judged
 * against London time. When offers are disabled, every offer card is dropped. Sections left with
 * no cards are kept, and a new dashboard is built only if some section changed.
 */
package app.dashboard2

import android.annotation.SuppressLint
import app.dashboard.Dashboard
import app.obnotia.ObnoTia
import app.obnotia.removeExpired
import app.usecase2.IsOffersEnabledUseCase
import app.timeprovider.TimeProvider

class DashboardOffersFilter(
    private val obnoTiaToContentfulIdsMapper: ObnoTiaToContentfulIdsMapper,
    private val dashboardCardsOffersMapper: DashboardCardsOffersMapper,
    private val dashboardFilteredSectionMapper: DashboardFilteredSectionMapper,
    private val timeProvider: TimeProvider,
    private val isOffersEnabledUseCase: IsOffersEnabledUseCase
) {
    @SuppressLint("SyntheticAccessor")
    fun filter(
        dashboard: Dashboard,
        obnoTia: ObnoTia
    ) =
        if (dashboard.sections.isEmpty()) {
            // With no sections there is nothing to filter, so neither the offers flag nor the
            // ObnoTia is consulted.
            dashboard
        } else {
            (if (isOffersEnabledUseCase.execute()) {
                obnoTiaToContentfulIdsMapper
                    .map(obnoTia.removeExpired(timeProvider.nowLondonZoned()))
                    .let { validContentfulIds ->
                        dashboard
                            .sections
                            .map { section ->
                                (section.cards to validContentfulIds)
                                    .let(dashboardCardsOffersMapper::map)
                                    .to(section)
                                    .let(dashboardFilteredSectionMapper::map)
                            }
                    }
            } else {
                dashboard
                    .sections
                    .map {
                        it.copy(cards = it.cards.filter { card -> !cardTypes.contains(card.type) })
                    }
            }).takeIf {
                // Comparing by list equality lets an unchanged result hand back the same dashboard
                // instance rather than a copy.
                it != dashboard.sections
            }?.let {
                dashboard.copy(sections = it)
            } ?: dashboard
        }
}
