/*
 * A titled group of dashboard cards whose type is a free-form string, not an enum.
 */
package app.dashboard

data class DashboardSection(
    val title: String,
    val cards: List<DashboardCard>,
    val type: String
)
