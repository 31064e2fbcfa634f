/*
 * Runs a dashboard through the temporal, required-capabilities and offers filters in that order,
 * passing the state's ObnoTia to the last one, and returns null when the state holds no dashboard.
 */
package app.dashboard2

import dashboard.DashboardState

class DashboardFilters(
    private val dashboardTemporalFilter: DashboardTemporalFilter,
    private val dashboardRequiredCapabilitiesFilter: DashboardRequiredCapabilitiesFilter,
    private val dashboardOffersFilter: DashboardOffersFilter
) {
    fun filter(dashboardState: DashboardState) =
        dashboardState.dashboard
            ?.let(dashboardTemporalFilter::filter)
            ?.let(dashboardRequiredCapabilitiesFilter::filter)
            ?.let { dashboard ->
                dashboardOffersFilter.filter(dashboard, dashboardState.obnoTia)
            }
}
