/*
 * Drives the rewards transaction history screen by turning repository Rx streams into one
 * StateFlow of ViewState values. Every chain subscribes on schedulers.io2(), delivers results on
 * schedulers.mainThread2(), and is held in one CompositeDisposable that onCleared disposes.
 * loadTransactions keeps observing stored transactions and publishes each filtered, mapped list.
 * refresh, refreshOnPullToRefresh and loadBalanceUpdates each start a repository refresh and
 * report loading or error states. Each update replaces the whole state rather than merging with
 * it, so what a call leaves behind is whatever it wrote last.
 */
package app.rewards.history

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import app.schedulers.Schedulers
import errors.NoInternetExceptionMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import rewards2.TransactionListMapper
import rewardsanalytics.AnalyticsEvents
import rewardsanalytics.ScreenEvents
import transactions.TransactionDataSource as TransactionsRepository
import uk.co.renmerex.coremodule.domain.exception.isNoInternet
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import usecases.BalanceUpdatesUseCase
import usecases.FilterValidTransactionsUseCase
import io.reactivex.rxjava3.functions.Consumer

internal class TransactionsViewModel(
    private val schedulers: Schedulers,
    private val transactionsRepository: TransactionsRepository,
    private val balanceUpdatesUseCase: BalanceUpdatesUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val filterValidTransactionsUseCase: FilterValidTransactionsUseCase,
    private val rewardsHistoryItemMapper: TransactionListMapper,
    private val noInternetExceptionMapper: NoInternetExceptionMapper,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Holds the current loadTransactions subscription so that a later call can cancel it.
     */
    private var transactionsDisposable: Disposable? = null

    /**
     * Starts as Idle; only this class writes it, and callers get the read-only view below.
     */
    private val stateFlow: MutableStateFlow<ViewState> = MutableStateFlow(Idle)
    val state: StateFlow<ViewState> = stateFlow.asStateFlow()

    private fun logTransactionsUpdated() { Logger.info("Transactions updated") }

    /**
     * Clears the pull-to-refresh indicator by writing LoadingStatus with isRefreshing set to
     * false.
     */
    private fun resetLoadingState() {
        stateFlow.update {
            LoadingStatus(isRefreshing = false)
        }
    }

    /**
     * Clears the full-screen loading flag by writing LoadingStatus with isLoading set to false.
     */
    private fun hideRefreshing() {
        stateFlow.update {
            LoadingStatus(isLoading = false)
        }
    }

    /**
     * Called only when refresh succeeds, so it undoes the hidden list and disabled pull-to-refresh
     * that refresh set up.
     */
    private fun onLoadComplete() {
        stateFlow.update {
            PullToRefreshEnabled(true)
        }
        stateFlow.update {
            TransactionListVisible(true)
        }
    }

    // A no-internet failure is only reported through its mapped exception when asked to
    private fun emitError(
        error: Throwable,
        shouldUpdatePullToRefreshState: Boolean = false,
    ) {
        // When the flag is set and the mapper returns null for a no-internet error, no state is
        // written. Without the flag, a no-internet error is wrapped unchanged.
        if (shouldUpdatePullToRefreshState && error.isNoInternet) {
            noInternetExceptionMapper.map(error)?.let { noInternetException ->
                stateFlow.update {
                    ScreenStateWrapper(
                        state = GlobalError(
                           noInternetException
                        )
                    )
                }
            }
        } else {
            stateFlow.update {
                ScreenStateWrapper(GlobalError(error))
            }
        }
    }

    fun loadBalanceUpdates() {
        // Each balance emission triggers a repository refresh. Refresh errors are logged and
        // turned into completion so that later balance updates still trigger refreshes. An error
        // in the balance stream itself ends this subscription.
        disposables.add(
            balanceUpdatesUseCase.execute()
                .flatMapCompletable {
                    transactionsRepository.refreshTransactions()
                        .doOnError(TransactionsRefreshErrorLogger)
                        .onErrorComplete()
                }
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.mainThread2())
                .subscribe(
                    ::logTransactionsUpdated,
                    BalanceUpdatesErrorLogger
                )
        )
    }

    fun loadTransactions() {
        // CompositeDisposable.remove also disposes the removed item, so calling this again stops
        // the earlier observation before a new one starts.
        transactionsDisposable?.let { disposables.remove(it) }
        disposables.add(
            transactionsRepository.observeTransactions()
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.mainThread2())
                .map { filterValidTransactionsUseCase.filter(it) }
                .map { rewardsHistoryItemMapper.toDomainList(it) }
                .subscribe(
                    { rewardsHistoryList ->
                        stateFlow.update {
                            // For each emitted list, the subscriber shows the list, publishes its
                            // rows, and then writes a UIError whose isVisible defaults to false,
                            // in that order. The filter and mapper above run after observeOn, so
                            // they execute on the mainThread2 scheduler.
                            TransactionListVisible(true)
                        }

                        stateFlow.update {
                            TransactionList(rewardsHistoryList)
                        }

                        stateFlow.update {
                            ScreenStateWrapper(UIError())
                        }
                    },
                    TransactionListErrorLogger
                ).also { transactionsDisposable = it }
        )
    }

    fun refreshOnPullToRefresh() {
        disposables.add(
            transactionsRepository.refreshTransactions()
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.mainThread2())
                .doOnSubscribe {
                    // doOnSubscribe runs when subscribe is called, on the caller's thread, so
                    // tracking and the refreshing state happen before any work on io2.
                    compositeAnalyticsTracker.trackEvent(AnalyticsEvents.Refresh.PULL_TO_REFRESH)
                    stateFlow.update {
                        LoadingStatus(isRefreshing = true)
                    }
                }
                .doFinally { resetLoadingState() }
                .subscribe(
                    {
                    },
                    {
                        Logger.error(it, "Error when refreshing on pull to refresh")
                        // Passing true lets a no-internet failure surface as its mapped exception.
                        emitError(it, shouldUpdatePullToRefreshState = true)
                    }
                )
        )
    }

    fun refresh() {
        disposables.add(
            transactionsRepository.refreshTransactions()
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.mainThread2())
                .doOnSubscribe {
                    // In order, it shows the loader, hides the list, disables pull-to-refresh and
                    // writes a UIError whose isVisible is false.
                    stateFlow.update {
                        LoadingStatus(isLoading = true)
                    }

                    stateFlow.update {
                        TransactionListVisible(false)
                    }

                    stateFlow.update {
                        PullToRefreshEnabled(false)
                    }

                    stateFlow.update {
                        ScreenStateWrapper(UIError())
                    }
                }
                .doFinally { hideRefreshing() }
                .subscribe(
                    {
                        // doFinally runs after these callbacks, so after success or failure the
                        // last state this refresh writes is LoadingStatus(isLoading = false).
                        onLoadComplete()
                    },
                    {
                        Logger.error(it, "Error when refreshing")
                        stateFlow.update {
                            // The error is written twice: first a visible UIError, then the
                            // GlobalError from emitError, which replaces it.
                            ScreenStateWrapper(UIError(true))
                        }
                        emitError(it)
                    }
                )
        )
    }

    fun trackScreenView() {
        compositeAnalyticsTracker.trackScreen(ScreenEvents.Rewards.View)
    }

    /**
     * After dispose, the composite disposes anything added later at once, so no subscription can
     * outlive the view model.
     */
    override fun onCleared() {
        disposables.dispose()

        super.onCleared()
    }

    private companion object {
        /**
         * These consumers are shared by every instance and only log; they write no state.
         */
        val TransactionsRefreshErrorLogger = Consumer<Throwable> {
            Logger.error(it, "Unable to refresh transactions")
        }
        val BalanceUpdatesErrorLogger = Consumer<Throwable> {
            Logger.error(it, "Error retrieving balance updates")
        }
        val TransactionListErrorLogger = Consumer<Throwable> {
            Logger.error(it, "Error retrieving transaction list")
        }
    }
}
