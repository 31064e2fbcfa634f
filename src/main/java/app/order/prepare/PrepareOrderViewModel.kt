/*
 * Prepares an order when the view model is built and again on each reload. prepareOrder launches
 * on the main context, switches to IO and branches on orderType; types other than COLLECT and OTT
 * do nothing. The collect path may clear the cart on a flow switch, then tries to restore the last
 * collect store. It ends in storeSelected when a store is current or saved, and in orderReady when
 * none can be restored. The OTT path runs its use case, records the flow and emits ottNavigation.
 * Any failure reaches the exception handler and then handleError.
 */
package app.order.prepare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart2.ClearCartUseCase
import app.coroutines.CoroutineContextProvider
import errors2.GlobalError
import errors2.GlobalErrorHandler
import app.events.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import app.di.providers.OrderFlow
import app.di.providers.PreviousOrderFlowStorage
import app.di.providers.StoreChangeUseCase
import app.order.PrepareOttOrderUseCase
import app.di.prefs.LastCollectStoreIdStorage
import app.auth.StoreRepository
import uk.co.brilevia.costa.costa.features.order.OrderType
import uk.co.renmerex.coremodule.domain.exception.CostaException

class PrepareOrderViewModel(
    private val previousOrderFlowStorage: PreviousOrderFlowStorage,
    private val createCart: ClearCartUseCase,
    private val lastCollectStoreIdStorage: LastCollectStoreIdStorage,
    private val storeRepository: StoreRepository,
    private val saveSelectedStoreUseCase: StoreChangeUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val globalErrorHandler: GlobalErrorHandler,
    private val orderType: OrderType,
    private val prepareOttOrderUseCase: PrepareOttOrderUseCase
) : ViewModel() {

    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableIsSubmitting = MutableLiveData<Boolean>()
    val isSubmitting: LiveData<Boolean> = mutableIsSubmitting

    private val mutableOrderReady = MutableLiveData<Event<Unit>>()
    val orderReady: LiveData<Event<Unit>> = mutableOrderReady

    private val mutableStoreSelected = MutableLiveData<Event<Unit>>()
    val storeSelected: LiveData<Event<Unit>> = mutableStoreSelected

    private val mutableOttNavigation = MutableLiveData<Event<Unit>>()
    val ottNavigation: LiveData<Event<Unit>> = mutableOttNavigation

    private val mutableError = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> = mutableError

    private val mutableGlobalError = MutableLiveData<Event<GlobalError>>()
    val globalError: LiveData<Event<GlobalError>> = mutableGlobalError

    init {
        prepareOrder()
    }

    /**
     * A CostaException is mapped to a GlobalError through toGlobalError and sent on globalError;
     * every other throwable goes unchanged to error.
     */
    private fun handleError(e: Throwable) {
        if (e is CostaException) {
            mutableGlobalError.value = Event(globalErrorHandler.handle(e))
        } else {
            mutableError.value = Event(e)
        }
    }

    private suspend fun prepareCollectOrder() {
        // Coming from another flow with a store group set starts a fresh cart
        if (previousOrderFlowStorage.getOrderFlow() != OrderFlow.COLLECT) {
            // The cart is cleared and the flow switched to COLLECT only when a non-empty store
            // group exists. Without one, the stored flow stays as it was, so the next run checks
            // again. For example, a stored OTT with a group clears the cart once, and later runs
            // skip this block because the flow is then COLLECT.
            if (storeRepository.getCurrentStoreGroup().value.isNullOrEmpty().not()) {
                createCart.clearCart().await()

                previousOrderFlowStorage.setOrderFlow(OrderFlow.COLLECT)
            }
        }

        // With no remembered collect store there is nothing to restore, so the order is ready as
        // it stands.
        val collectStoreId = lastCollectStoreIdStorage.getLastCollectStoreId()
        if (collectStoreId == null) {
            mutableOrderReady.postValue(Event(Unit))
            return
        }

        val collectStore = storeRepository.getCurrentStore().value
        // A null current store compares unequal to the id, so the code falls through to the fetch
        // below.
        if (collectStore?.storeId == collectStoreId) {
            mutableStoreSelected.postValue(Event(Unit))
            return
        }

        // The Maybe is read blocking on the IO context; an empty result gives null, and the order
        // proceeds without a store.
        val fetchedCollectStore = storeRepository.getStoreById(collectStoreId).value
        if (fetchedCollectStore == null) {
            mutableOrderReady.postValue(Event(Unit))
            return
        }

        // storeSelected is posted only after the selection completes; a failure here skips it and
        // reaches the exception handler.
        saveSelectedStoreUseCase.selectStore(fetchedCollectStore).await()
        mutableStoreSelected.postValue(Event(Unit))
    }

    private fun prepareOrder() {
        // On failure, submitting is cleared and loading is set true before the error is routed;
        // the launch sets the opposite pair at start.
        val throwableHandler = CoroutineExceptionHandler { context, throwable ->
            mutableIsSubmitting.value = false
            mutableIsLoading.value = true
            handleError(throwable)
        }
        // Each call launches a new coroutine, and nothing cancels a run already in progress, so a
        // reload during one starts a second.
        viewModelScope.launch(coroutineContextProvider.main() + throwableHandler) {
            mutableIsSubmitting.value = true
            mutableIsLoading.value = false
            // The flow steps run on the IO context, so they post their events; the launch and
            // exception handler sit on the main context.
            withContext(coroutineContextProvider.io()) {
                when (orderType) {
                    OrderType.COLLECT -> prepareCollectOrder()
                    OrderType.OTT -> prepareOttOrder()
                    else -> {}
                }
            }
        }
    }

    private suspend fun prepareOttOrder() {
        // The flow is recorded and navigation posted only after the use case returns; if it
        // throws, neither happens.
        prepareOttOrderUseCase.execute()
        previousOrderFlowStorage.setOrderFlow(OrderFlow.OTT)
        mutableOttNavigation.postValue(Event(Unit))
    }

    fun reload() {
        prepareOrder()
    }

}

// The tree's members under the names this view model calls them by: the store repository's Maybe read
// where it stands (the view model reads it on the IO context), the last collect store's property, the
// error handler's mapping.
private val <T : Any> io.reactivex.rxjava3.core.Maybe<T>.value: T? get() = blockingGet()
private fun LastCollectStoreIdStorage.getLastCollectStoreId() = lastCollectStoreId
private fun GlobalErrorHandler.handle(error: CostaException) = toGlobalError(error)
