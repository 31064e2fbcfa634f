/*
 * Builds RewardsHistoryViewModel instances for the history screen by pairing injected dependencies
 * with a tab chosen at runtime. Dagger assisted injection supplies every use case, scheduler and
 * provider, and the caller passes only the Tab through the nested Factory. The ViewModelProvider
 * then calls create, which forwards the eleven injected dependencies and the tab in a fixed
 * constructor order.
 */
package rewards.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.schedulers.Schedulers
import actions.BooleanProvider
import actions.IntProvider
import actions.StringProvider5
import app.resources2.StringProvider
import app.store2.DelayedActions
import rewardsupdate.GetLastRewardsUpdateTimeUseCase
import analytics.CompositeAnalyticsTracker
import rewards.tabs.Tab
import app.origin.GetOriginApp as OriginApp
import uk.co.renmerex.yourrewardsmodule.ui.RewardsHistoryViewModel
import usecases.ObserveCardUseCase as CardChanges
import usecases.ForceRefreshCardUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Only historyTab is marked assisted, so it is the one argument not resolved from the dependency
 * graph.
 */
class HistoryViewModelFactory @AssistedInject constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getLastRewardsUpdateTimeUseCase: GetLastRewardsUpdateTimeUseCase,
    private val schedulersProvider: Schedulers,
    private val cardChanges: CardChanges,
    private val forceRefreshCard: ForceRefreshCardUseCase,
    private val repeatActionWithIntervalUseCase: DelayedActions,
    private val isLoyaltyOptimisationEnabledUseCase: BooleanProvider,
    private val getMaxAmountOfBeansUseCase: IntProvider,
    private val getOriginApp: OriginApp,
    private val getTransactionHistoryInfoTextUseCase: StringProvider5,
    private val stringProvider: StringProvider,
    @Assisted private val historyTab: Tab
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Dagger generates this interface's implementation, so inject it and call create with a tab
     * instead of building the factory directly.
     */
    @AssistedFactory
    interface Factory {
        fun create(historyTab: Tab): HistoryViewModelFactory
    }

    /**
     * Ignores modelClass and returns a new RewardsHistoryViewModel through an unchecked cast, so
     * callers should request only that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RewardsHistoryViewModel(
            compositeAnalyticsTracker,
            getLastRewardsUpdateTimeUseCase,
            schedulersProvider,
            cardChanges,
            forceRefreshCard,
            repeatActionWithIntervalUseCase,
            isLoyaltyOptimisationEnabledUseCase,
            getMaxAmountOfBeansUseCase,
            getOriginApp,
            getTransactionHistoryInfoTextUseCase,
            stringProvider,
            historyTab
        ) as T
}
