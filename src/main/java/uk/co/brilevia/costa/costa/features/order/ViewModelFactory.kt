/*
 * Creates a PrepareOrderViewModel from injected dependencies plus an order type chosen at runtime.
 * The fragment obtains this factory through ViewModelFactoryFactory.create, passing the type read
 * from its arguments. create ignores modelClass and returns the view model through an unchecked
 * cast to T.
 */
package uk.co.brilevia.costa.costa.features.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.StoreRepository
import app.cart2.ClearCartUseCase
import app.coroutines.CoroutineContextProvider
import app.di.prefs.LastCollectStoreIdStorage
import app.di.providers.PreviousOrderFlowStorage
import app.di.providers.StoreChangeUseCase
import errors2.GlobalErrorHandler
import app.order.PrepareOttOrderUseCase
import app.order.prepare.PrepareOrderViewModel

/**
 * The class extends NewInstanceFactory but overrides create. Because of that, the reflective
 * no-argument construction path is not used.
 */
class ViewModelFactory(
    private val previousOrderFlowStorage: PreviousOrderFlowStorage,
    private val createCart: ClearCartUseCase,
    private val lastCollectStoreIdStorage: LastCollectStoreIdStorage,
    private val storeRepository: StoreRepository,
    private val saveSelectedStoreUseCase: StoreChangeUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val globalErrorHandler: GlobalErrorHandler,
    private val prepareOttOrderUseCase: PrepareOttOrderUseCase,
    private val orderType: OrderType
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PrepareOrderViewModel(
            previousOrderFlowStorage = previousOrderFlowStorage,
            createCart = createCart,
            lastCollectStoreIdStorage = lastCollectStoreIdStorage,
            storeRepository = storeRepository,
            saveSelectedStoreUseCase = saveSelectedStoreUseCase,
            coroutineContextProvider = coroutineContextProvider,
            globalErrorHandler = globalErrorHandler,
            orderType = orderType,
            prepareOttOrderUseCase = prepareOttOrderUseCase
        ) as T
    }

    /**
     * Only the order type is passed here. The fragment calls this inside its viewModels lambda.
     */
    interface ViewModelFactoryFactory {
        fun create(orderType: OrderType): ViewModelFactory
    }
}
