/*
 * Puts filtered cards into a section; when they equal the section's cards, the original section is
 * returned instead of a copy.
 */
package app.dashboard2

import app.dashboard.DashboardCard
import app.dashboard.DashboardSection
import app.mapping.Mapper

class DashboardFilteredSectionMapper : Mapper<Pair<List<DashboardCard>, DashboardSection>, DashboardSection> {
    override fun map(value: Pair<List<DashboardCard>, DashboardSection>) =
        value.first
            .takeIf { it != value.second.cards }
            ?.let { value.second.copy(cards = it) }
            ?: value.second
}
