/*
 * Turns the dashboard entity stream, chosen by the dashboard experience read from developer
 * settings, into domain Dashboard values. Each entity is mapped on its own. Repeated equal
 * dashboards are dropped before they reach subscribers.
 */
package app.dashboard3

import app.content.mapper.DashboardMapper
import app.dashboard.Dashboard
import app.storage.DeveloperSettingsStorage
import notifications2.ActionRunner
import io.reactivex.rxjava3.core.Flowable
import timber.log.Timber

class DashboardObserver internal constructor(
    private val getDashboardEntityObserverUseCase: GetDashboardEntityUseCase,
    private val developerSettingsStorage: DeveloperSettingsStorage,
    private val dashboardMapper: DashboardMapper
) : ActionRunner {

    override fun execute(): Flowable<Dashboard> {
        return getDashboardEntityObserverUseCase
            .execute(developerSettingsStorage.getDashboardExperience())
            .flatMap {
                try {
                    Flowable.just(dashboardMapper.map(it))
                } catch (e: IllegalArgumentException) {
                    Timber.e(
                        e,
                        "Could not map Contentful entity to domain model, there is likely a data or mapping issue."
                    )
                    Flowable.empty()
                }
            }
            .distinctUntilChanged()
    }
}
