/*
 * Builds the store finder ViewModel from a fixed set of collaborators and per-screen settings. The
 * factory keeps every dependency as a private field. When the ViewModel framework asks for an
 * instance, it passes them all to the StoreFinderViewModel constructor. The nested assisted
 * factory lets callers supply only the selection type, mode and pre-order flag, with the rest
 * provided by its implementation.
 */
package storefinder.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.storefinder.presentation.AlwaysEnabledPolicy
import app.storefinder.presentation.NearbyStoresUseCase
import app.storefinder.presentation.OrderStoreSource
import app.storefinder.presentation.SearchRadiusProvider
import app.storefinder.presentation.SelectionTypeLabelMapper
import app.storefinder.presentation.StoreFinderItemsFactory
import app.storefinder.presentation.StoreSearchRepository

import app.schedulers.Schedulers

import app.usecase.StoreSelectionUseCase

import mappers.StoreUiMapper
import app.errors.ErrorMapper as ThrowableToStateMapper

import app.coroutines.CoroutineContextProvider

import analytics.CompositeAnalyticsTracker

import storage.DeniedLocationPermissionStorage as LocalStorage

import app.location.user.UserLocationUseCase

import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderViewModel

/**
 * Each instance is bound to one selection type, store finder mode and pre-order flag, so a
 * different screen configuration needs a new factory. The default location serves as a starting
 * value for the ViewModel.
 */
class StoreFinderViewModelFactory(
    private val defaultLocation: CostaLocation,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getPriteBexUseCase: NearbyStoresUseCase,
    private val getStoresForMapCentreUseCase: StoreSearchRepository,
    private val getSearchRadiusUseCase: SearchRadiusProvider,
    private val getNearbyStoresHeaderResUseCase: SelectionTypeLabelMapper,
    private val getSelectStoreScreenStatesUseCase: StoreFinderItemsFactory,
    private val getUserLocation: UserLocationUseCase,
    private val schedulersProvider: Schedulers,
    private val storeUIMapper: StoreUiMapper,
    private val throwableToStateMapper: ThrowableToStateMapper,
    private val selectionType: SelectionType,
    private val storeFinderMode: StoreFinderMode,
    private val isSwitchingFromCollectPreorderToNowUseCase: StoreSelectionUseCase,
    private val isPreOrderTimeSelected: Boolean,
    private val getSelectedStoreUseCase: OrderStoreSource,
    private val permissionDeniedStorage: LocalStorage,
    private val showSearchComponentUseCase: AlwaysEnabledPolicy,
    private val coroutineContextProvider: CoroutineContextProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted: each call constructs a new StoreFinderViewModel from the same
     * held fields and casts it to T. The cast is unchecked because T is erased at runtime, so
     * requesting an unrelated class would only fail where the result is used as that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return StoreFinderViewModel(
            defaultLocation,
            compositeAnalyticsTracker,
            getPriteBexUseCase,
            getStoresForMapCentreUseCase,
            getSearchRadiusUseCase,
            getNearbyStoresHeaderResUseCase,
            getSelectStoreScreenStatesUseCase,
            getUserLocation,
            schedulersProvider,
            storeUIMapper,
            throwableToStateMapper,
            selectionType,
            storeFinderMode,
            isSwitchingFromCollectPreorderToNowUseCase,
            isPreOrderTimeSelected,
            getSelectedStoreUseCase,
            permissionDeniedStorage,
            coroutineContextProvider,
            showSearchComponentUseCase,
        ) as T
    }

    /**
     * Produces a factory from the three values that vary per screen. Implementations must supply
     * every other constructor argument themselves, such as the use cases, mappers, schedulers and
     * storage.
     */
    fun interface StoreFinderViewModelAssistedFactory {
        fun create(
            selectionType: SelectionType,
            storeFinderMode: StoreFinderMode,
            isPreOrderTimeSelected: Boolean,
        ): StoreFinderViewModelFactory
    }

}
