package app.dashboard3

import org.reactivestreams.Publisher
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.datamodule.contentful.ContentfulDashboardSource
import uk.co.renmerex.datamodule.contentful.SyncResultObserver
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

/**
 * Use case that provides the dashboard entity from contentful.
 *
 * The stored entity for the requested identifier is emitted lazily first, falling back to the default dashboard
 * when the requested one is missing. After that the entity is fetched again each time a sync succeeds.
 */
class GetDashboardEntityUseCase(
    private val getDashboardEntityUseCase: ContentfulDashboardSource,
    private val getVaultSyncResultObserverUseCase: SyncResultObserver,
    private val dashboardId: String
) {

    /**
     * Emits at most one entity. The requested identifier is tried first, then the default
     * dashboard if the identifiers differ. switchIfEmpty keeps only the first result.
     */
    private fun loadDashboardEntity(identifier: String): Publisher<DashboardEntity> {
        val dashboardEntity = getDashboardEntityUseCase.fetchByIdentifier(identifier)
        val fallbackDashboardEntity = if (identifier != dashboardId) {
            getDashboardEntityUseCase.fetchByIdentifier(dashboardId)
        } else {
            // When the request is already for the default dashboard, there is no separate
            // fallback, so an empty source is used.
            Maybe.empty()
        }
        return dashboardEntity.switchIfEmpty(fallbackDashboardEntity).toFlowable()
    }

    fun execute(identifier: String): Flowable<DashboardEntity> {
        // Deferred so the stored entity is read only on subscription, not when execute is called.
        val lazyCacheDashboardEntity = Flowable.defer {
            loadDashboardEntity(identifier)
        }
        val webDashboardEntity = getVaultSyncResultObserverUseCase.observeSyncResults()
            .flatMapMaybe {
                // Failed syncs contribute nothing. Only a successful sync triggers a fresh read of
                // the requested entity.
                if (it.isSuccessful) {
                    getDashboardEntityUseCase.fetchByIdentifier(identifier)
                } else {
                    Maybe.empty()
                }
            }
        return Flowable.concat(lazyCacheDashboardEntity, webDashboardEntity)
    }
}
