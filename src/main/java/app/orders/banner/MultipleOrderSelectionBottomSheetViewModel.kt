/*
 * Loads the user's orders once on creation, keeps the active ones, maps them to list items and
 * exposes them as LiveData wrapped in Event, together with close and order-selection signals. The
 * bottom sheet fills its list from orders, dismisses on closeEvent and opens order details on
 * orderItemClickEvent. It forwards its close button to onCloseClicked and its item clicks to
 * orderItemClicked.
 */
package app.orders.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.Outcome
import app.cart2.OrderCacheUseCase
import app.di.pay.OrderInFlightMapper
import app.events.Event
import timber.log.Timber as Logger
import kotlinx.coroutines.rx3.await
import app.schedulers.Schedulers
import app.store2.Defaults
import app.vouchers.ActiveOrderFilter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import uk.co.brilevia.costa.costa.features.order.banner.botomsheet.adapter.MultipleOrderSelectionBottomSheetAdapter.OrderItem
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/**
 * Observes users in flight orders, manages their order display and event streams
 */
class MultipleOrderSelectionBottomSheetViewModel(
        private val observeOrderHistoryUseCase: OrderCacheUseCase,
        private val getInFlightOrdersToShowUseCase: ActiveOrderFilter,
        private val placedOrderToOrderItemMapper: OrderInFlightMapper,
        private val schedulersProvider: Schedulers
) : ViewModel() {

    private val mutableCloseEvent = MutableLiveData<Event<Defaults>>()

    /**
     * Emitted when the order selection screen should be closed, e.g. when there are no in flight orders
     */
    val closeEvent: LiveData<Event<Defaults>> = mutableCloseEvent

    private val mutableOrderItemClick = MutableLiveData<Event<PlacedOrder>>()

    val orderItemClickEvent: LiveData<Event<PlacedOrder>> = mutableOrderItemClick

    private val mutableOrders = MutableLiveData<Event<List<OrderItem>>>()

    val orders: LiveData<Event<List<OrderItem>>> = mutableOrders

    init {
        // Errors that still escape the chain, such as the one await rethrows after doOnError, are
        // only logged here.
        viewModelScope.launch(context = CoroutineExceptionHandler { _, throwable ->
            Logger.e(throwable)
        }) {
            // firstOrError takes just the first emission, so the list is a snapshot that later
            // order changes don't update. A stream that completes empty fails and so leads to
            // closeEvent.
            observeOrderHistoryUseCase.getOrders(Outcome.Success)
                    .firstOrError()
                    .map { getInFlightOrdersToShowUseCase.filterActiveOrders(it.orders) }
                    .map { placedOrderToOrderItemMapper.mapList(it) }
                    .doOnSuccess { items ->
                        if (items.isEmpty()) {
                            // With no active orders there is nothing to choose from, so the sheet
                            // is told to close and orders is never posted.
                            mutableCloseEvent.postValue(Event(Defaults))
                            return@doOnSuccess
                        }

                        mutableOrders.postValue(Event(items))
                    }
                    .doOnError { mutableCloseEvent.postValue(Event(Defaults)) }
                    .subscribeOn(schedulersProvider.io2())
                    .observeOn(schedulersProvider.mainThread2())
                    .ignoreElement()
                    .await()
        }
    }

    /**
     * Close button clicked
     */
    fun onCloseClicked() {
        mutableCloseEvent.postValue(Event(Defaults))
    }

    /**
     * User has selected an order item, throw event so observer can split off into order details for this order
     */
    fun orderItemClicked(orderItem: OrderItem) {
        // Only the order is passed on, for the observer to open its details.
        mutableOrderItemClick.postValue(Event(orderItem.order))
    }
}
