/*
 * Builds the overview view model for a single flow type. A caller holding only the flow type gets
 * a factory through the creator interface. create() resolves that flow's data with forFlowType and
 * passes it on with the tracker, coroutine contexts and the store repository, which is still
 * wrapped in Lazy.
 */
package uk.co.brilevia.costa.costa.features.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsTracker
import app.auth.StoreRepository
import app.coroutines.CoroutineContextProvider
import dagger.Lazy
import app.di.overview.OverviewDataProvider as OverviewDataFactory
import app.di.overview.OverviewViewModel

class OverviewViewModelFactory(private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
                               private val overviewFlowType: OverviewFlowType,
                               private val coroutineContextProvider: CoroutineContextProvider,
                               private val storeRepository: Lazy<StoreRepository>,
                               private val overviewDataFactory: OverviewDataFactory
) :
        ViewModelProvider.NewInstanceFactory() {

    /**
     * The fragment calls this with the flow type from its arguments.
     */
    interface OverviewViewModelFactoryCreator {
        fun create(overviewFlowType: OverviewFlowType): OverviewViewModelFactory
    }

    /**
     * modelClass is ignored and an OverviewViewModel is always returned, so only that class may be
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = OverviewViewModel(
            compositeAnalyticsTracker,
            overviewDataFactory.forFlowType(overviewFlowType),
            coroutineContextProvider,
            storeRepository
    ) as T
}
