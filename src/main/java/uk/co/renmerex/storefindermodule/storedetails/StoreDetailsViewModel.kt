/*
 * Holds the store details screen for one store: a StateFlow for what to render and a LiveData of
 * one-shot Event-wrapped results for navigation and facilities text. setStore must run first,
 * because the other public actions read the store it saves. The screen view is tracked as soon as
 * the view model is built. Map and order-here actions also send an analytics event before posting
 * their result.
 */
package uk.co.renmerex.storefindermodule.storedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsEvent
import analytics2.ScreenName
import app.events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.map.extensions.toOrderStore
import app.storefinder2.StoreSummary as StoreDomain
import analytics.CompositeAnalyticsTracker
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours
import org.apache.commons.lang3.StringUtils

internal class StoreDetailsViewModel(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel() {

    /**
     * Stays Initial until setStore replaces it with DisplayStoreDetails.
     */
    private val stateFlow = MutableStateFlow<StoreDetailsState>(Initial)
    val state: StateFlow<StoreDetailsState> = stateFlow.asStateFlow()

    /**
     * Starts with Empty. postValue delivers on the main thread, so several posts made before
     * delivery can collapse into the last one.
     */
    private val mutableResult = MutableLiveData<Event<StoreDetailsEvent>>(Event(StoreDetailsEvent.Empty))
    val result: LiveData<Event<StoreDetailsEvent>> = mutableResult

    /**
     * Set only by setStore. Calling onOpenMap or onSwitchStore before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var costaStore: StoreDomain

    init {
        compositeAnalyticsTracker.trackScreen(ScreenName.StoreDetails)
    }

    /**
     * Replaces the current event with Idle so an already handled result is not acted on again.
     */
    fun clearEvent() {
        mutableResult.postValue(Event(StoreDetailsEvent.Idle))
    }

    fun setStore(store: StoreDomain) {
        // Must be assigned before the state update, because canShowOrderHere and postFacilities
        // read this field.
        this.costaStore = store
        stateFlow.update {
            DisplayStoreDetails(
                storeDomain = store,
                showOrderHereButton = canShowOrderHere(),
                storeNameAndAddress = Pair(store.storeName, store.address),
                operatingHours = store.operatingHours
            )
        }
        postFacilities()
    }

    private fun postFacilities() {
        // For example, facilities ["Wi-Fi", "Toilets"] become "Wi-Fi, Toilets", since joinToString
        // uses ", " by default. A Global Express store or an empty list posts NoFacilities.
        if (isNotGlobalExpress() && costaStore.facilities.isNotEmpty()) {
            val facilities = costaStore.facilities.joinToString()
            mutableResult.postValue(Event(StoreDetailsEvent.ShowFacilities(facilities)))
        } else {
            mutableResult.postValue(Event(StoreDetailsEvent.NoFacilities))
        }
    }

    /**
     * Falls back to addressLine2 when addressLine1 is null, empty or only whitespace. addressLine2
     * is returned as it is, even if it is blank.
     */
    private fun selectAddressLine(storeAddress: StoreAddress) =
        if (StringUtils.isBlank(storeAddress.addressLine1)) {
            storeAddress.addressLine2
        } else {
            storeAddress.addressLine1
        }

    fun onOpenMap() {
        compositeAnalyticsTracker.track(AnalyticsEvent.StoreDirections)
        val address = costaStore.address
        val addressLine = selectAddressLine(address)
        mutableResult.postValue(
            Event(
                StoreDetailsEvent.OpenMapApp(
                    latitude = costaStore.latitude.toString(),
                    longitude = costaStore.longitude.toString(),
                    postCode = address.postCode,
                    storeAddress = addressLine
                )
            )
        )
    }

    fun onSwitchStore() {
        // Uses the same check as the button's visibility, so a call made while ordering is not
        // allowed posts nothing and tracks nothing.
        if (canShowOrderHere()) {
            compositeAnalyticsTracker.track(AnalyticsEvent.StoreOrderHere)
            val orderStore = costaStore.toOrderStore()
            mutableResult.postValue(Event(StoreDetailsEvent.SwitchStore(orderStore)))
        }
    }

    /**
     * Compares the type name exactly, so any difference in case or spacing counts as not Global
     * Express.
     */
    private fun isNotGlobalExpress() = costaStore.storeType.name != "Global Express"

    /**
     * Uses the non-short-circuit and, so all three flags are read. The result is true only when
     * all three are true.
     */
    private fun canShowOrderHere(): Boolean = costaStore.isOrderable and
                                              costaStore.hasDriveThru and
                                              costaStore.isOrderHereAvailable

    sealed interface StoreDetailsState
    object Initial : StoreDetailsState

    data class DisplayStoreDetails(
        val storeDomain: StoreDomain,
        val showOrderHereButton: Boolean,
        val storeNameAndAddress: Pair<String, StoreAddress>,
        val operatingHours: OperatingHours
    ) : StoreDetailsState

    sealed interface StoreDetailsEvent {
        data class OpenMapApp(
            val latitude: String,
            val longitude: String,
            val postCode: String,
            val storeAddress: String,
        ) : StoreDetailsEvent

        data class SwitchStore(
            val selectedStore: OrderStore
        ) : StoreDetailsEvent

        object Empty : StoreDetailsEvent
        object Idle : StoreDetailsEvent
        object NoFacilities : StoreDetailsEvent
        data class ShowFacilities(
            val facilitiesText: String
        ) : StoreDetailsEvent
    }
}
