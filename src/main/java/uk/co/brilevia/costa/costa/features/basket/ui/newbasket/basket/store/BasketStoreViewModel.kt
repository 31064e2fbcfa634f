/*
 * Listens to the basket store as a plain (BasketState) -> Unit, subscribing in init and
 * unsubscribing in onCleared. invoke maps each new state onto LiveData that never repeats an equal
 * value. preOrderTimeSelected is kept from the last state so that onChangeStoreClicked can pair it
 * with the selection type, which is resolved only at click time. The two click streams are plain
 * LiveData, so every click reaches observers as a new Event, even when its content is unchanged.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.basket.BasketAction
import app.basket.BasketState
import app.cart2.DeliverySelectionResolver
import app.events.Event
import app.resources2.StringProvider
import app.support.formatDisplay
import com.freeletics.coredux.Store
import javax.inject.Inject
import resources.R
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

/**
 * The basket's store section (BasketStoreFragment) over the basket's store: the order's store, the
 * ready time of a chosen pre-order time, and on a closed-site delivery cart its pick-up point. Its
 * change actions open the store finder for the cart's kind of order (told whether a pre-order time
 * is chosen) and the pick-up point selector.
 */
class BasketStoreViewModel @Inject constructor(
    private val store: Store<BasketState, BasketAction>,
    private val deliverySelectionResolver: DeliverySelectionResolver,
    private val stringProvider: StringProvider,
) : ViewModel(), (BasketState) -> Unit {

    private val mutableStoreName = MutableLiveData<String>()
    val storeName: LiveData<String> = mutableStoreName.distinctUntilChanged()

    private val mutableReadyTime = MutableLiveData<String>()
    val readyTime: LiveData<String> = mutableReadyTime.distinctUntilChanged()

    private val mutableReadyTimeVisible = MutableLiveData<Boolean>()
    val readyTimeVisible: LiveData<Boolean> = mutableReadyTimeVisible.distinctUntilChanged()

    private val mutablePickupPoint = MutableLiveData<String>()
    val pickupPoint: LiveData<String> = mutablePickupPoint.distinctUntilChanged()

    private val mutablePickupPointVisible = MutableLiveData<Boolean>()
    val pickupPointVisible: LiveData<Boolean> = mutablePickupPointVisible.distinctUntilChanged()

    private val mutableStoreFinderEvent = MutableLiveData<Event<Pair<SelectionType, Boolean>>>()
    /** The store finder's selection type and whether a pre-order time is chosen. */
    val storeFinderEvent: LiveData<Event<Pair<SelectionType, Boolean>>> = mutableStoreFinderEvent

    private val mutableCsdPickupEvent = MutableLiveData<Event<Unit>>()
    val csdPickupEvent: LiveData<Event<Unit>> = mutableCsdPickupEvent

    private var preOrderTimeSelected = false

    init {
        store.subscribe(this)
    }

    override fun invoke(newState: BasketState) {
        // A state without a store leaves the last name showing rather than clearing it. A store
        // with a null name shows an empty string.
        newState.orderStore?.let { mutableStoreName.value = it.storeName.orEmpty() }
        val timeSlot = newState.selectedTimeSlot
        // The ready time works the same way: with no slot the old text stays, but readyTimeVisible
        // below hides it.
        timeSlot?.let { mutableReadyTime.value = stringProvider[R.string.basket_store_ready_time, it.formatDisplay()] }
        mutableReadyTimeVisible.value = timeSlot != null
        preOrderTimeSelected = timeSlot != null
        val csd = newState.csd
        csd?.subLocationLabel?.let { mutablePickupPoint.value = stringProvider[R.string.basket_store_pickup_point, it] }
        // Visible only when isCsd is true, so a null csd or a null flag hides the pick-up point.
        // Its label is replaced only when non-null.
        mutablePickupPointVisible.value = csd?.isCsd == true
    }

    fun onChangeStoreClicked() {
        mutableStoreFinderEvent.value = Event(deliverySelectionResolver.resolveSelectionType() to preOrderTimeSelected)
    }

    fun onChangePickupPointClicked() {
        mutableCsdPickupEvent.value = Event(Unit)
    }

    override fun onCleared() {
        // Without this, the store would keep a reference to a cleared view model and keep calling
        // it.
        store.unsubscribe(this)
        super.onCleared()
    }
}
