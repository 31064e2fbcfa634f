/*
 * Holds the state for a rewards history screen with tabs. uiState is a StateFlow of ViewState with
 * header and tab details, and screenState is LiveData carrying one-shot Event actions. init builds
 * the header from the bean scheme size and the optimisation flag. It picks the tabs and text by
 * origin app, then emits the first tab action and starts watching the card. Each card emission
 * restarts a once-a-minute poll of the last rewards update time, whose results reach screenState
 * on the main thread. The tab methods set selectedTab, emit an action and send analytics.
 * refreshCard forces a card refresh on the io scheduler.
 */
package uk.co.renmerex.yourrewardsmodule.ui

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import usecases.ObserveCardUseCase as CardChangesUseCase
import usecases.ForceRefreshCardUseCase
import app.events.Event
import app.store2.DelayedActions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import timber.log.Timber
import actions.BooleanProvider
import actions.IntProvider
import actions.StringProvider5
import app.origin.GetOriginApp
import app.origin.Market as OriginApp
import app.resources4.ErrorCodes
import rewards.tabs.HeaderFragmentDetails
import rewards.tabs.Tab
import rewards.tabs.Tab.ORDERS
import rewards.tabs.Tab.REWARDS
import rewards.tabs.TabDetails
import rewards.tabs.ViewState
import rewardsupdate.GetLastRewardsUpdateTimeUseCase
import app.schedulers.Schedulers
import app.resources2.StringProvider
import io.reactivex.rxjava3.core.Observable
import rewardsanalytics.ScreenEvents as TrackingTab
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class RewardsHistoryViewModel(
    private val analyticsTracker: CompositeAnalyticsTracker,
    private val getLastRewardsUpdateTimeUseCase: GetLastRewardsUpdateTimeUseCase,
    private val schedulersProvider: Schedulers,
    private val cardChanges: CardChangesUseCase,
    private val forceRefreshCard: ForceRefreshCardUseCase,
    private val repeatActionWithIntervalUseCase: DelayedActions,
    private val isLoyaltyOptimisationEnabledUseCase: BooleanProvider,
    getMaxAmountOfBeansUseCase: IntProvider,
    getOriginApp: GetOriginApp,
    getTransactionHistoryInfoTextUseCase: StringProvider5,
    stringProvider: StringProvider,
    historyTab: Tab
) : ViewModel() {

    private var trackingTab: TrackingTab = TrackingTab.Rewards
    private val disposables = CompositeDisposable()
    private val mutableUiState = MutableStateFlow(ViewState())
    val uiState: StateFlow<ViewState> = mutableUiState
    /**
     * NoOpAction gives the StateFlow its required initial value. A StateFlow keeps only its latest
     * value, so when several actions are assigned in a row, an observer that attaches afterwards
     * sees only the last one.
     */
    private val mutableScreenState = MutableStateFlow(Event<ViewAction>(ViewAction.NoOpAction))
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val screenState: LiveData<Event<ViewAction>> = mutableScreenState.asStateFlow().asLiveData()
    private var selectedTab: Tab = historyTab

    init {
        val numberOfBeansOnScheme = getMaxAmountOfBeansUseCase.execute()
        // Example: a scheme of 8 beans gives 3 per row, and any other count, such as 10, gives 4.
        val beansPerRow = if (numberOfBeansOnScheme == 8) 3 else 4
        var collectMoreText = if (isLoyaltyOptimisationEnabledUseCase.execute()) {
            stringProvider.getString(ErrorCodes.collectMoreOptimisedText)
        } else {
            stringProvider.getString(ErrorCodes.collectMoreText)
        }
        var availableTabs =
            mapOf(REWARDS to ErrorCodes.rewardsTabTitle, ORDERS to ErrorCodes.ordersTabTitle)
        // For the CEX origin, the info text replaces the collect-more text, only the rewards tab
        // is offered, and an update-time message is emitted at once.
        if (getOriginApp.invoke() == OriginApp.CEX) {
            collectMoreText = getTransactionHistoryInfoTextUseCase.execute()
            availableTabs = mapOf(REWARDS to ErrorCodes.rewardsTabTitle)
            mutableScreenState.value =
                Event(ViewAction.ShowLastRewardsUpdateTimeMessage(getLastRewardsUpdateTimeUseCase.getLastUpdateTime()))
        }
        mutableUiState.update {
            it.withDetails(
                HeaderFragmentDetails(
                    numberOfBeansOnScheme = numberOfBeansOnScheme,
                    maxBeansPerRow = beansPerRow,
                    collectMoreText = collectMoreText
                ),
                TabDetails(availableTabs, selectedTab)
            )
        }
        // Runs after uiState holds the tab details, so the first action matches the tab that was
        // built.
        showTab(selectedTab)
        observeCardChanges()
    }

    private fun showTab(tab: Tab) {
        when (tab) {
            REWARDS -> mutableScreenState.value = Event(ViewAction.ShowOrdersAction)
            ORDERS -> mutableScreenState.value = Event(ViewAction.ShowRewardsAction)
            else -> {}
        }
    }

    private fun selectOrdersTab() {
        selectedTab = ORDERS
        mutableScreenState.value = Event(ViewAction.ShowRewardsAction)
        analyticsTracker.track(TrackingTab.Orders)
    }

    private fun selectRewardsTab() {
        selectedTab = REWARDS
        mutableScreenState.value = Event(ViewAction.ShowOrdersAction)
        analyticsTracker.track(trackingTab)
    }

    private fun observeCardChanges() {
        disposables.add(
            cardChanges.execute()
                .switchMap {
                    repeatActionWithIntervalUseCase.scheduleAction(
                        {
                            getLastRewardsUpdateTimeUseCase.getLastUpdateTime()
                        },
                        period = 1,
                        timeUnit = TimeUnit.MINUTES
                    )
                }
                .observeOn(schedulersProvider.mainThread2())
                // on error, continue with an empty stream
                .onErrorResumeNext { Observable.never<String>() }
                .subscribe { lastUpdate ->
                    mutableScreenState.value =
                        Event(ViewAction.ShowLastRewardsUpdateTimeMessage(lastUpdate))
                }
        )
    }

    fun refreshCard() {
        // Errors are logged and then turned into completion, so the bare subscribe() gets no error
        // to handle.
        forceRefreshCard.execute()
            .subscribeOn(schedulersProvider.io2())
            .doOnError { Timber.e(it, "Can't refresh card") }
            .onErrorComplete()
            .subscribe()
    }

    override fun onCleared() {
        // dispose() stops the card observation and the polling under it. The container cannot take
        // new subscriptions after this.
        disposables.dispose()
        super.onCleared()
    }

    fun onOrdersTabSelected() {
        selectOrdersTab()
    }

    fun onRewardsTabSelected() {
        selectRewardsTab()
    }
}
