/*
 * Bridges a redux-style basket store to LiveData for the UI. It subscribes itself as the store's
 * state listener on creation and compares each incoming state with the last one, pushing only the
 * fields that changed. UI calls become dispatched actions. Navigation, removed-line and
 * store-selected values are wrapped in Event for one-shot delivery, and the subscription is
 * dropped in onCleared.
 */
package app.basket2

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.CompositeAnalyticsTracker
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import mappers.BasketLineItemRequestMapper
import app.basket.model.BasketLineItem
import app.basket.model.LineItemBase
import app.customisation.CustomisationDto
import app.events.Event
import com.freeletics.coredux.Store as ReduxStore
import analytics3.AnalyticsEvent

/**
 * Implements (BasketState) -> Unit so the instance itself can be passed to subscribe and
 * unsubscribe, which must receive the same reference.
 */
class BasketViewModel @Inject constructor(
    private val store: ReduxStore<BasketState, BasketAction>,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel(), (BasketState) -> Unit {
    private val mutableNavigation = MutableLiveData<Event<CustomisationDto>>()
    val navigation: MutableLiveData<Event<CustomisationDto>> = mutableNavigation

    private val mutableBasketLines = MutableLiveData<List<LineItemBase>>()
    val basketLines: LiveData<List<LineItemBase>> = mutableBasketLines

    private val mutableRemovedLine = MutableLiveData<Event<BasketLineItem>>()
    val removedLine: LiveData<Event<BasketLineItem>> = mutableRemovedLine

    private val mutableEatInEnabled = MutableLiveData<Boolean>()
    val eatInEnabled: LiveData<Boolean> = mutableEatInEnabled

    private val mutableStoreSelectedEvent = MutableLiveData<Event<Unit>>()
    val storeSelectedEvent: LiveData<Event<Unit>> = mutableStoreSelectedEvent

    private val mutableSelectedLine = MutableLiveData<LineItemBase?>()
    val selectedLine: LiveData<LineItemBase?> = mutableSelectedLine

    /**
     * Last state pushed out; while null, every comparison below counts as changed, so the next
     * state is emitted in full.
     */
    private var lastState: BasketState? = null

    init {
        store.subscribe(this)
    }

    override fun invoke(state: BasketState) {
        onStateChanged(state)
    }

    fun onStateChanged(newState: BasketState) {
        // A new error drops the cached state so every field is emitted again
        if (newState.error != null) {
            // An equal error arriving again keeps the cache, so unchanged fields are not re-sent.
            if (newState.error != lastState?.error) {
                lastState = null
            }
        }

        // Not gated on a change, so every state carrying this error fires the event again.
        if (newState.error is BasketError.ErrorChangingRedeem) {
            mutableStoreSelectedEvent.value = Event(Unit)
        }

        if (lastState?.basketItems != newState.basketItems) {
            mutableBasketLines.value = newState.basketItems
        }

        // Also emits on the first state or after an error reset.
        if (lastState?.isLoading != newState.isLoading || lastState == null) {
            mutableEatInEnabled.value = newState.isLoading
        }

        if (lastState?.lock != newState.lock) {
            mutableSelectedLine.value = newState.lock
        }

        lastState = newState
    }

    fun removeItem(basketLineItem: BasketLineItem) {
        store.dispatch(BasketAction.BasketLineItemChanged(basketLineItem))
    }

    fun selectItem(lineItem: LineItemBase?) {
        store.dispatch(BasketAction.ChangeLock(lineItem))
    }

    fun updateQuantity(basketLineItem: BasketLineItem, newQuantity: Int) {
        // Zero or negative quantities become a removal. For example, going from 1 to 0 dispatches
        // the item with quantity 0 and posts the old item, still at quantity 1, to removedLine.
        if (newQuantity > 0) {
            store.dispatch(BasketAction.ChangeQuantity(basketLineItem, newQuantity))
        } else {
            removeItem(basketLineItem.copy(quantity = newQuantity))
            mutableRemovedLine.value = Event(basketLineItem)
        }
    }

    fun setEatIn(value: Boolean) {
        store.dispatch(BasketAction.ChangeRedeem(value))
    }

    fun toggleLineSelected(basketLineItem: BasketLineItem) {
        store.dispatch(BasketAction.DeleteItem(basketLineItem))
    }

    fun openLineDetails(basketLineItem: BasketLineItem) {
        compositeAnalyticsTracker.track(AnalyticsEvent.EditCartItem)

        // A non-null itemId marks the request as an update of an existing line.
        mutableNavigation.value = Event(
            BasketLineItemRequestMapper.map(
                BasketLineItemRequestMapper.Payload(
                    basketLineItem,
                    isUpdate = basketLineItem.itemId != null
                )
            )
        )
    }

    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }
}
