/*
 * Loads the closed-site pickup points for the store chosen for ordering and lets the user pick one
 * for the cart. On creation the view model makes sure a cart exists, reads the selected store and
 * finds it among the CSD stores. It then publishes a heading plus one row per sub-location,
 * marking the one already on the cart. The view observes the loading, error, list and selection
 * LiveData, and every failure path posts an error and clears loading.
 */
package uk.co.brilevia.costa.costa.features.closedsitedelivery

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.CompositeAnalyticsTracker
import app.cart4.CartRepository
import app.coroutines.CoroutineContextProvider
import app.storefinder.GetCsdStoresUseCase
import app.events.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import logging.Logger
import app.storefinder.presentation.OrderStoreSource
import app.schedulers.Schedulers
import analytics3.ScreenState
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointAdapter.PickupPointItem as PickupPointListItem
import uk.co.renmerex.coremodule.storefinder.model.CsdStores
import app.cart2.GetCartUseCase
import app.cart2.SetSubLocationOnCartUseCase

class CsdPickupPointSelectorViewModel @Inject constructor(
    getSelectedStoreUseCase: OrderStoreSource,
    getCsdStoresUseCase: GetCsdStoresUseCase,
    schedulersProvider: Schedulers,
    cartStateRepo: CartRepository,
    createCartIfNotAvailable: GetCartUseCase,
    compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val setSubLocationOnCartUseCase: SetSubLocationOnCartUseCase
) : ViewModel() {

    /**
     * Fires after the chosen sub-location has been written to the cart.
     */
    private val _subLocationSelectedEvent = MutableLiveData<Event<Unit>>()
    val subLocationSelectedEvent: LiveData<Event<Unit>> = _subLocationSelectedEvent

    private val _pickupPoints = MutableLiveData<List<PickupPointListItem>>()
    val pickupPoints: LiveData<List<PickupPointListItem>> = _pickupPoints

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> = _error

    init {
        compositeAnalyticsTracker.track(ScreenState.OnSitePickUpPoints)

        // Set before the launch so progress shows at once; it is cleared only by the store
        // subscription's callbacks or by the exception handler.
        _loading.value = true

        // Catches failures thrown inside the coroutine, such as the awaited cart creation. Errors
        // from the store stream instead reach the subscription's error callback.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logger.error(throwable, "error initialising pick up point selector")
            _error.value = Event(throwable)
            _loading.value = false
        }) {
            withContext(coroutineContextProvider.io()) {
                // Makes sure a cart exists before the pickup points are loaded; the result is not used
                createCartIfNotAvailable.execute().await()

                // Results are observed on mainThread2, where both callbacks set LiveData values
                // directly. The coroutine ends once subscribe returns, without waiting for the
                // store.
                getSelectedStoreUseCase.execute()
                    .subscribeOn(schedulersProvider.io2())
                    .observeOn(schedulersProvider.mainThread2())
                    .subscribe({ orderStore ->
                        val storeInfo = getCsdStoresUseCase.getCsdStores()
                            .find { it.storeId == orderStore.storeId }

                        // A sub-location is preselected only when the cart is in the CartCreated
                        // state. For example, with sub-locations A and B and a cart whose
                        // subLocationId is B, only B's row is marked selected; otherwise no row
                        // is.
                        val selectedSubLocation = if (cartStateRepo.getCurrentCartState() is CartState.CartCreated) {
                            (cartStateRepo.getCurrentCartState() as CartState.CartCreated).cart.csd.subLocationId
                        } else {
                            null
                        }

                        // If no CSD store matches the store id, this list stays empty and is still
                        // published, which ends loading with no rows.
                        val items = mutableListOf<PickupPointListItem>()

                        // Add header
                        storeInfo?.let {
                            items.add(PickupPointListItem.SubLocationHeadingItem(it.name))

                            // Add sublocation items
                            items.addAll(it.subLocations.map { subLocation ->
                                PickupPointListItem.SubLocationItem(
                                    selectedSubLocation != null && selectedSubLocation == subLocation.id,
                                    subLocation
                                )
                            })
                        }

                        _pickupPoints.value = items

                        _loading.value = false
                    }, { throwable ->
                        Logger.error(throwable, "Failed to get the last selected store")
                        _error.value = Event(throwable)
                        _loading.value = false
                    })
            }
        }
    }

    /**
     * Runs on viewModelScope, whose dispatcher is Dispatchers.Main.immediate, so the LiveData
     * values can be set directly. A failure while saving skips the selection event and goes to the
     * handler.
     */
    fun onSubLocationClicked(subLocation: CsdStores.CsdStore.SubLocation) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logger.error(throwable, "error setting sub location")
            _error.value = Event(throwable)
            _loading.value = false
        }) {
            _loading.value = true
            setSubLocationOnCartUseCase.execute(subLocation.id)
            // Raised only after the save call above returns without throwing.
            _subLocationSelectedEvent.value = Event(Unit)
            _loading.value = false
        }
    }
}
