package app.dashboard3

import app.content.mapper.DashboardMapper
import app.dashboard.Dashboard
import app.settings.DeveloperSettingsStorage
import notifications2.ActionRunner
import tl.h_2
import ur.a_2

/**
 * Maps dashboard entities to the domain model, using the dashboard identifier from developer
 * settings.
 */
class DashboardObserver(
    private val getDashboardEntityObserverUseCase: GetDashboardEntityUseCase,
    private val developerSettingsStorage: DeveloperSettingsStorage,
    private val dashboardMapper: DashboardMapper
) : ActionRunner {

    override fun execute(): h_2<Dashboard> {
        return getDashboardEntityObserverUseCase
            .execute(developerSettingsStorage.getDashboardId())
            .s {
                // A mapping failure is logged and skipped as an empty result, so one bad entity
                // does not end the stream.
                try {
                    h_2.B(dashboardMapper.map(it))
                } catch (e: IllegalArgumentException) {
                    a_2.a.f(
                        e,
                        "Could not map Contentful entity to domain model, there is likely a data or mapping issue."
                    )
                    h_2.n()
                }
            }
            .k()
    }
}
