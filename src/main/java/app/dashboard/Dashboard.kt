/*
 * Immutable dashboard model that groups ordered sections of cards under an identifier and title.
 */
package app.dashboard

data class Dashboard(
    val identifier: String,
    val title: String,
    val sections: List<DashboardSection>
)
