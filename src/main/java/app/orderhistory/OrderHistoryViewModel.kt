/*
 * Loads the order history through GetOrderHistory on an IO scheduler and publishes the result in a
 * StateFlow that starts at Idle. The last successful result is cached, so a recreated view can be
 * redrawn without fetching again. First loads and pull-to-refresh emit different loading and error
 * states. Subscriptions are disposed when the view model is cleared.
 */
package app.orderhistory

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import app.analytics.OrderHistoryEvent
import app.analytics.OrderHistoryScreen
import errors2.GlobalErrorHandler
import app.model.OrderHistory
import app.schedulers.Schedulers
import analytics.CompositeAnalyticsTracker
import app.usecase.GetOrderHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import uk.co.renmerex.coremodule.domain.exception.CostaException
import io.reactivex.rxjava3.disposables.CompositeDisposable

class OrderHistoryViewModel @Inject constructor(
    private val getOrderHistory: GetOrderHistory,
    private val schedulers: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val globalErrorHandler: GlobalErrorHandler
) : ViewModel() {
    /**
     * Replaced by each successful load or refresh, and never reset to null.
     */
    private var orderHistory: OrderHistory? = null
    /**
     * Each update replaces the whole state, so only the latest ViewState is kept.
     */
    private val mutableState = MutableStateFlow<ViewState>(Idle)
    val state = mutableState.asStateFlow()
    private val disposables = CompositeDisposable()

    /**
     * Errors of the domain exception type are converted for the global error display; any other
     * throwable is passed on for the legacy handler.
     */
    private fun updateError(isVisible: Boolean, throwable: Throwable) {
        val errorType = if (throwable is CostaException){
            ErrorType.GlobalErrorType(globalErrorHandler.toGlobalError(throwable)) }
            else {
                ErrorType.LegacyGlobalErrorType(throwable)
            }
        mutableState.update {
            ErrorState(
                isVisible = isVisible,
                errorType = errorType
            )
        }
    }

    private fun clearLoading() {
        // Only isRefreshing is set here; every other field keeps LoadingState's default.
        mutableState.update { LoadingState(isRefreshing = false) }
    }

    private fun hideLoading() {
        mutableState.update { LoadingState(isVisible = false) }
    }

    private fun loadOrderHistory() {
        disposables.add(
            getOrderHistory.execute()
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.mainThread2())
                .doOnSubscribe {
                    // The error group is hidden with no error type, then loading is shown; a
                    // collector may see only the loading state.
                    mutableState.update { ErrorState(isVisible = false) }
                    mutableState.update { LoadingState(isVisible = true) }
                }
                .doOnTerminate {
                    // Runs on success and on failure, before the result's state, so the spinner
                    // always hides when the call ends.
                    hideLoading()
                }
                .subscribe({ orderHistory ->
                    this.orderHistory = orderHistory
                    // Precedes the list update, so the list is the last value a collector sees.
                    mutableState.update { OrderPullToRefreshEnabled(true) }
                    mutableState.update { OrdersLoaded(orders = orderHistory.orders) }
                }, {
                    // isVisible = true shows the full error group, because there is no list to
                    // fall back on.
                    updateError(isVisible = true, it)
                })
        )
    }

    fun restoreOrLoad() {
        // Copied to a local so the null check can smart-cast it.
        val orderHistory = this.orderHistory
        if (orderHistory != null) {
            mutableState.update { OrdersLoaded(orderHistory.orders) }
        } else {
            loadOrderHistory()
        }
    }

    fun refresh() {
        disposables.add(
            getOrderHistory.execute()
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.mainThread2())
                .doOnSubscribe {
                    // Unlike retry, this always fetches, even when orders are cached.
                    mutableState.update { LoadingState(isRefreshing = true) }
                    compositeAnalyticsTracker.trackEvent(OrderHistoryEvent.PullToRefresh)
                }
                .doOnTerminate {
                    // doOnTerminate runs before the success or error callback, so the spinner is
                    // turned off before the result's state is set.
                    clearLoading()
                }
                .subscribe({ orderHistory ->
                    this.orderHistory = orderHistory
                    mutableState.update { OrdersLoaded(orders = orderHistory.orders) }
                }, {
                    // isVisible = false keeps the current list visible, but the error type is
                    // still reported.
                    updateError(
                        isVisible = false,
                        throwable = it
                    )
                })
        )
    }

    /**
     * With cached orders this only re-emits them and makes no request.
     */
    fun retry() {
        restoreOrLoad()
    }

    fun trackScreenView() {
        compositeAnalyticsTracker.trackScreen(OrderHistoryScreen.Viewed)
    }

    override fun onCleared() {
        // Disposed rather than cleared, because the view model is not reused.
        disposables.dispose()
        super.onCleared()
    }
}
