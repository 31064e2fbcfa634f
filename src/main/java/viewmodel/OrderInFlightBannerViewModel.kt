/*
 * Subscribes once, at construction, to the cached order history. Each emission is filtered to
 * in-flight orders on the io scheduler and handed to onOrdersInFlight on the main thread. There it
 * is stored in ordersInFlight and turned into one BannerState event. A tap reads that stored list,
 * so its answer matches the last banner state emitted. The subscription lives until onCleared
 * disposes it.
 */
package viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.Outcome
import app.cart2.OrderCacheUseCase
import app.di.pay.OrderInFlightMapper
import app.events.Event
import app.resources2.StringProvider
import app.resources6.R
import app.schedulers.Schedulers
import app.vouchers.ActiveOrderFilter
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/**
 * The dashboard's in-flight order banner (OrderInFlightBannerFragment): watches the stored order
 * history, shows the banner while orders are in flight (ActiveOrderFilter's rules), and on a tap
 * opens the one order, or asks for the order selection sheet when there are several.
 */
class OrderInFlightBannerViewModel(
    observeOrderHistoryUseCase: OrderCacheUseCase,
    private val getInFlightOrdersToShowUseCase: ActiveOrderFilter,
    private val placedOrderToOrderItemMapper: OrderInFlightMapper,
    private val stringProvider: StringProvider,
    schedulersProvider: Schedulers
) : ViewModel() {

    /** What the banner shows; a null icon or animation leaves the current one in place. */
    data class BannerState(
        val isVisible: Boolean,
        val text: String,
        @DrawableRes val iconRes: Int?,
        @RawRes val animationRes: Int?
    )

    private val mutableBannerState = MutableLiveData<Event<BannerState>>()
    private val mutablePlacedOrder = MutableLiveData<Event<PlacedOrder>>()
    private val mutableOrderSelectionRequests = MutableLiveData<Event<Unit>>()

    /**
     * The last filtered list, which onBannerTapped relies on; it starts empty, so a tap before the
     * first emission does nothing.
     */
    private var ordersInFlight: List<PlacedOrder> = emptyList()

    // Cache only (Outcome.Success): the banner follows what the order screens have stored.
    private val subscription: Disposable = observeOrderHistoryUseCase.getOrders(Outcome.Success)
        .map { getInFlightOrdersToShowUseCase.filterActiveOrders(it.orders) }
        .subscribeOn(schedulersProvider.io2())
        .observeOn(schedulersProvider.mainThread2())
        .subscribe(::onOrdersInFlight) { throwable ->
            Timber.e(throwable)
            // On an error the banner hides and taps do nothing; the stream has then terminated, so
            // no later orders arrive.
            onOrdersInFlight(emptyList())
        }

    fun bannerState(): LiveData<Event<BannerState>> = mutableBannerState

    fun placedOrder(): LiveData<Event<PlacedOrder>> = mutablePlacedOrder

    fun orderSelectionRequests(): LiveData<Event<Unit>> = mutableOrderSelectionRequests

    fun onBannerTapped() {
        // Zero orders emit nothing. One emits that order. Two or more emit only a request for the
        // selection sheet, with no order attached.
        when (ordersInFlight.size) {
            0 -> Unit
            1 -> mutablePlacedOrder.value = Event(ordersInFlight.first())
            else -> mutableOrderSelectionRequests.value = Event(Unit)
        }
    }

    private fun onOrdersInFlight(orders: List<PlacedOrder>) {
        ordersInFlight = orders
        // The banner follows the count: none hides it with empty text, one shows that order's
        // text, and several show the multiple-orders string filled with the count, such as 3.
        mutableBannerState.value = Event(when (orders.size) {
            0 -> BannerState(isVisible = false, text = "", iconRes = null, animationRes = null)
            1 -> {
                val item = placedOrderToOrderItemMapper.map(orders.first())
                // With a ready time, the text is the ready string filled with the title and that
                // time; without one, it is the title alone.
                val text = item.readyTime
                    ?.let { stringProvider.getString(R.string.orders_in_flight_banner_ready, item.title, it) }
                    ?: item.title
                BannerState(isVisible = true, text = text, iconRes = R.drawable.drawable_icon_w, animationRes = null)
            }
            else -> BannerState(
                isVisible = true,
                text = stringProvider.getString(R.string.orders_in_flight_banner_multiple, orders.size),
                iconRes = R.drawable.drawable_icon_w,
                animationRes = null
            )
        })
    }

    override fun onCleared() {
        // Disposing stops further emissions into the LiveData once the view model is cleared.
        subscription.dispose()
        super.onCleared()
    }
}
