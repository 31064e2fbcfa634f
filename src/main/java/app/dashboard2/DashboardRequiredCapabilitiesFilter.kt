/*
 * Runs each non-empty section's cards through the RequiredCapabilitiesFilter and copies the
 * dashboard only when the resulting section list differs from the original.
 */
package app.dashboard2

import app.dashboard.Dashboard

class DashboardRequiredCapabilitiesFilter(private val requiredCapabilitiesFilter: RequiredCapabilitiesFilter) {

    fun filter(dashboard: Dashboard) =
        if (dashboard.sections.isEmpty()) {
            dashboard
        } else {
            dashboard
                .sections
                .map {
                    // Empty sections skip the filter call and stay the same object.
                    it.takeIf { section -> section.cards.isNotEmpty() }
                        ?.run { copy(cards = requiredCapabilitiesFilter.filter(cards)) }
                        ?: it
                }
                .takeIf { sections -> sections != dashboard.sections }
                ?.let { sections -> dashboard.copy(sections = sections) }
                ?: dashboard
        }
}
