/*
 * Drives a store-finder screen by tracking map coordinates and the user's location, loading nearby
 * stores, recent stores and the last selected store, and publishing everything as LiveData for the
 * view. onStart emits a permission-check event that carries this object as the
 * LocationPermissions.Callback, so the permission outcome comes back through the override methods.
 * Those methods call publishLocation, which stores the coordinates and calls refreshStores to
 * start the loads. Writing the nearby-store state makes the mediator rebuild the list rows and map
 * markers, reading the recent stores at that moment. latestMapCoordinates and lastLocation are
 * shared by every load, and lastLocation stays null until a location lookup succeeds.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.location.ErrorState
import app.location.MapAction
import app.location.RecentStoreItem
import app.resources4.ErrorCodes
import app.schedulers.Schedulers
import app.storefinder.presentation.AlwaysEnabledPolicy
import app.storefinder.presentation.NearbyStoresUseCase
import app.storefinder.presentation.OrderStoreSource
import app.storefinder.presentation.SearchRadiusProvider
import app.storefinder.presentation.SelectionTypeLabelMapper
import app.storefinder.presentation.StoreFinderItemsFactory
import app.storefinder.presentation.StoreSearchRepository
import app.usecase.StoreSelectionUseCase
import analytics2.AnalyticsEvent
import analytics2.ScreenName
import app.coroutines.CoroutineContextProvider
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import analytics.CompositeAnalyticsTracker
import storage.DeniedLocationPermissionStorage as LocalStorage
import app.storefinder2.StoreSummary as StoreDomain
import locationpermissions.LocationPermissions
import app.location.user.UserLocationUseCase
import mappers.StoreUiMapper
import mappers.StoreUiMapper.StoreInput
import app.errors.ErrorMapper as ThrowableToStateMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import app.map.extensions.toMapMarker
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.HeaderItem
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.PriteBexItem
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.Spacer
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.StoreItem
import uk.co.renmerex.uimodule.widget.map.MapMarker
import java.util.concurrent.atomic.AtomicReference

class StoreFinderViewModel(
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
    private val coroutineContextProvider: CoroutineContextProvider,
    showSearchComponentUseCase: AlwaysEnabledPolicy
) : ViewModel(), LocationPermissions.Callback {

    /**
     * Carries ErrorState events: Ready while loading, Idle after a successful fetch, Dismissed on
     * empty results, mapped throwables, PreOrderUnavailable and the Play Services error
     * visibility.
     */
    private val _selectionState = MutableLiveData<Event<ErrorState>>()

    val selectionStateLive = _selectionState.distinctUntilChanged()


    private val _storeSelectedState = MutableLiveData<Event<MapAction.ShowStoreDetails>>()
    val storeSelectedLive = _storeSelectedState.distinctUntilChanged()


    private val _storeOrderState = MutableLiveData<Event<MapAction.SwitchStores>>()
    val storeOrderStateLive = _storeOrderState.distinctUntilChanged()

    private val _mapLocationState = MutableLiveData<Event<MapAction.MoveMapToLocation>>()
    val mapLocationLive = _mapLocationState.distinctUntilChanged()

    private val _storeFinderNavigationState =
        MutableLiveData<Event<MapAction.CheckLocationPermission>>()
    val locationPermissionLive = _storeFinderNavigationState.distinctUntilChanged()

    private val _storeFinderStatusState = MutableLiveData<Event<MapAction.SetLocationEnabled>>()
    val storeStatusLive = _storeFinderStatusState.distinctUntilChanged()

    private val _mapResetState = MutableLiveData<Event<MapAction.MapReset>>()
    /**
     * Despite its name, this stream carries the MapReset events emitted by showRetryError.
     */
    val storeOrderLive = _mapResetState.distinctUntilChanged()

    private val _permissionRetryState = MutableLiveData<Event<() -> Unit>>()
    val permissionRetryLive = _permissionRetryState.distinctUntilChanged()

    /**
     * Filled once in onStart from the items factory, whose refresh action calls refreshStores.
     */
    private val _storeListState = MutableLiveData<Array<ViewState>>()
    val storeListLive = _storeListState.distinctUntilChanged()

    private val _retryRequestState = MutableLiveData<Boolean>()
    val retryRequestLive = _retryRequestState.distinctUntilChanged()

    private val _searchVisibleState = MutableLiveData<Boolean>()
    val searchVisibleLive = _searchVisibleState.distinctUntilChanged()

    private val _locationPermissionState = MutableLiveData<Boolean>()
    /**
     * Carries the location-permission flag set in publishLocation, true only when the user was
     * located.
     */
    val showSearchCardLive = _locationPermissionState.distinctUntilChanged()

    /**
     * The policy is read once, at construction, and the stream is exposed without
     * distinctUntilChanged.
     */
    private val _showSearchComponentState =
        MutableLiveData(showSearchComponentUseCase.isEnabled())
    val showSearchComponentLive: LiveData<Boolean> = _showSearchComponentState



    private val _resultCountState = MutableLiveData<Event<Int>>()
    val resultCountLive = _resultCountState.distinctUntilChanged()

    private val _titleTextState = MutableLiveData<Event<Int?>>()
    /**
     * Despite its name, this stream carries the mode's title resource, which may be null.
     */
    val resultCountLiveData = _titleTextState.distinctUntilChanged()

    private val _mapMarkersState = MutableLiveData<List<MapMarker>>()
    val mapMarkersLive = _mapMarkersState.distinctUntilChanged()

    /**
     * Starts as an empty list, so the header choice and row building treat recent stores as absent
     * until loadPriteBex delivers.
     */
    private val _priteBexState = MutableLiveData<List<RecentStoreItem>>(emptyList())

    private val _nearbyStoresState = MutableLiveData<List<StoreItem>>()

    /**
     * Rebuilt only when the nearby-store list changes; a later change to the recent stores alone
     * does not rebuild it. postValue hands the result to the main thread asynchronously.
     */
    val nearbyStoresLive = MediatorLiveData<List<StoreListItem>>().apply {
        addSource(_nearbyStoresState) { nearbyStores ->
            val priteBex = _priteBexState.value ?: emptyList()
            postValue(buildStoreItems(priteBex, nearbyStores))
        }
    }

    private val _selectedStoreIdState = MutableLiveData<String>()
    val selectedStoreIdLive = _selectedStoreIdState.distinctUntilChanged()

    private val _retryState = MutableLiveData<Event<Unit>>()
    val retryStateLive = _retryState.distinctUntilChanged()

    private val disposables = CompositeDisposable()
    /**
     * Holds defaultLocation until the map or a location lookup sets it, so a refresh before then
     * searches around the default.
     */
    private val latestMapCoordinates: AtomicReference<CostaLocation> = AtomicReference(defaultLocation)

    /**
     * Set only by a successful locateUser; fetchStores receives it as given, and loadPriteBex
     * falls back to defaultLocation while it is null.
     */
    private var lastLocation: CostaLocation? = null

    /**
     * Catches failures thrown inside the getNearbyStores coroutine and routes them through
     * postError, so they reach the view as an error state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        println("CoroutineExceptionHandler got $e")
        postError(e)
    }


    fun onTabChanged(currentTabIndex: Int) {
        // Search is visible only on tab index 5; every other index, such as 0 or 4, hides it.
        _searchVisibleState.value = currentTabIndex == 5
    }

    fun setMapCoordinates(location: CostaLocation) {
        latestMapCoordinates.set(location)
    }

    fun onMapLocationRequested() {
        // Passing this as the callback lets the permission flow report back through the override
        // methods below.
        _storeFinderNavigationState.value =
            Event(MapAction.CheckLocationPermission(this))
    }

    fun onLocationPermissionGranted() {
        locateUser { location ->
            _mapLocationState.value =
                Event(
                    MapAction.MoveMapToLocation(
                        location,
                        updateLocation = true,
                        shouldZoom = true
                    )
                )
        }
        // Set at once, before the asynchronous lookup finishes; a successful nearby-store fetch
        // sets it back to false.
        _retryRequestState.value = true
    }

    fun showPermissionRetry() {
        _retryRequestState.value = true
    }

    /**
     * Moves the store with a case-insensitive matching id to the front: with stores A, B and C,
     * selecting "b" gives B, A, C. Nothing happens if the list was never loaded or nothing
     * matches. The new list goes through the mediator, which rebuilds the rows and markers.
     */
    fun selectStore(storeId: String) {
        val nearbyStores = _nearbyStoresState.value ?: return
        val selectedStore =
            nearbyStores.firstOrNull { it.storeDomain.storeId.equals(storeId, true) }
        selectedStore?.let {
            val sorted = nearbyStores.toMutableList().apply {
                remove(selectedStore)
                add(0, selectedStore)
            }.toList()
            _nearbyStoresState.value = sorted
        }
    }

    private fun postError(e: Throwable) {
        Logger.error(e)
        _selectionState.value = Event(throwableToStateMapper.map(e))
    }

    private val isBrarevelOnly
        get() = selectionType == SelectionType.BRAREVEL_ONLY

    private val isCsdOnly
        get() = selectionType == SelectionType.CSD_ONLY

    fun showRetryError() {
        trackCollectScreen()
        _mapResetState.value = Event(MapAction.MapReset)
    }

    /**
     * Looks up the user on the io scheduler and delivers on the main thread, recording
     * lastLocation before the callback runs. On failure the callback is skipped and the default
     * location is published with the permission flag false, so stores still load around the
     * default.
     */
    @SuppressLint("MissingPermission")
    private fun locateUser(callback: (CostaLocation) -> Unit) {
        Logger.debug("locateUser")
        disposables.add(getUserLocation.execute()

            .subscribeOn(schedulersProvider.io2())
            .observeOn(schedulersProvider.mainThread2())
            .map {
                lastLocation = it
                it
            }
            .subscribe(
                {
                    Logger.debug("user located")
                    callback(it)
                },
                { throwable ->
                    publishLocation(false, defaultLocation)
                    Logger.error(throwable)
                }
            ))
    }

    fun updateLocationFromMap(location: CostaLocation) {
        latestMapCoordinates.set(location)
        // The coordinates are stored first because refreshStores reads them from
        // latestMapCoordinates.
        refreshStores()

        _mapLocationState.value =
            Event(MapAction.MoveMapToLocation(location, updateLocation = false, true))
    }

    /**
     * Runs on the main context so the LiveData values can be set directly. The search radius is
     * chosen per selection type. An empty Maybe yields null, and then no state is updated, so the
     * retry flag and Ready state stay as they were.
     */
    private fun getNearbyStores(location: CostaLocation) {
        viewModelScope.launch(exceptionHandler) {
            withContext(coroutineContextProvider.main()) {
                val storesWithUser: Maybe<List<StoreDomain>> = getStoresForMapCentreUseCase
                    .fetchStores(
                        location,
                        lastLocation,
                        selectionType,
                        getSearchRadiusUseCase.radiusFor(selectionType)
                    )

                // suspends until the Single emits the stores
                storesWithUser.awaitSingleOrNull()?.let { listStores ->
                    _nearbyStoresState.value = listStores.map {
                        storeUIMapper.map(StoreInput(it, selectionType, storeFinderMode.shouldShowStoreDetails))
                    }
                    // With no recent stores, the header comes from the mapper for the selection
                    // type; otherwise the fixed nearby header is used. The recent stores load in
                    // parallel, so which case applies depends on whether they arrived before this
                    // fetch finished.
                    val resultTextRes = when {
                        _priteBexState.value.isNullOrEmpty() -> {
                            getNearbyStoresHeaderResUseCase.getLabelRes(selectionType)
                        }

                        else -> {
                            ErrorCodes.nearbyStoresHeader
                        }
                    }
                    _resultCountState.value = Event(resultTextRes)
                    _retryRequestState.value = false
                    _selectionState.value = Event(ErrorState.Idle)
                }
            }
        }
    }

    /**
     * The coordinates are set before refreshStores because the refresh searches around
     * latestMapCoordinates.
     */
    private fun publishLocation(locationPermissionEnabled: Boolean, location: CostaLocation) {
        latestMapCoordinates.set(location)

        refreshStores()

        _storeFinderStatusState.value =
            Event(MapAction.SetLocationEnabled(locationPermissionEnabled))
        _locationPermissionState.value = locationPermissionEnabled
        _mapLocationState.value =
            Event(MapAction.MoveMapToLocation(location, updateLocation = true, false))
    }

    /**
     * Searches around lastLocation or, until the user is located, defaultLocation. A failure
     * empties the recent list so headers fall back to the label from the mapper.
     */
    private fun loadPriteBex() {
        disposables.add(
            getPriteBexUseCase.nearbyStores(
                lastLocation ?: defaultLocation,
                isBrarevelOnly
            )
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .subscribe(
                    { recentStoreItems ->
                        _priteBexState.value = recentStoreItems

                    },
                    {
                        Logger.error(it, "Failed to get recent stores with user location")
                        _priteBexState.value = emptyList()
                    })
        )
    }

    private fun loadLastSelectedStore() {
        disposables.add(
            getSelectedStoreUseCase.execute()
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .subscribe(
                    { orderStore: OrderStore ->
                        _selectedStoreIdState.value = orderStore.storeId
                    },
                    { throwable ->
                        Logger.error(throwable, "Failed to get the last selected store")
                        // A failed lookup replaces any previous id with an empty string instead of
                        // leaving the old value.
                        _selectedStoreIdState.value = ""
                    }
                )
        )
    }

    /**
     * An empty or unset nearby list records the empty-results event, clears the markers, dismisses
     * the selection state and returns no rows. Otherwise the rows are a spacer, an optional
     * recent-stores row, a header and the stores, and the markers are replaced. For example, 2
     * recent and 3 nearby stores give 6 rows, and 0 recent give 5.
     */
    private fun buildStoreItems(
        recentStoreItems: List<RecentStoreItem>,
        nearbyStores: List<StoreItem>
    ): List<StoreListItem> {
        val storeList =
            when {
                _nearbyStoresState.value.isNullOrEmpty() -> {
                    trackBrarevelScreen()
                    _mapMarkersState.value = emptyList()
                    _selectionState.value = Event(ErrorState.Dismissed)
                    emptyList()
                }

                else -> {
                    mutableListOf<StoreListItem>().also { items ->
                        items.add(0, Spacer)
                        if (recentStoreItems.isNotEmpty()) {
                            items.add(buildPriteBexHeader(recentStoreItems))
                        }
                        items.add(buildNearbyHeader())
                        items.addAll(nearbyStores)
                        _mapMarkersState.value = nearbyStores.toMapMarkers()
                    }
                }
            }
        return storeList
    }

    /**
     * BRAREVEL_ONLY is checked before CSD_ONLY, and every other selection type records the generic
     * empty-results event.
     */
    private fun trackBrarevelScreen() {
        compositeAnalyticsTracker.track(
            when {
                isBrarevelOnly -> AnalyticsEvent.ClickServeStoreResultsEmpty
                isCsdOnly -> AnalyticsEvent.OnSitePickUpStoreResultsEmpty
                else -> AnalyticsEvent.OrderStoreResultsEmpty
            }
        )
    }

    private fun List<StoreItem>.toMapMarkers() = map {
        it.storeDomain.toMapMarker()
    }

    private fun buildPriteBexHeader(recentStoreItems: List<RecentStoreItem>) =
        PriteBexItem(recentStoreItems)

    private fun buildNearbyHeader() =
        HeaderItem(
            getNearbyStoresHeaderResUseCase.getLabelRes(selectionType)
        )

    /**
     * Records the store-select event for the current selection type, using the same order of
     * checks as the empty-results tracking.
     */
    private fun trackCollectScreen() {
        with(compositeAnalyticsTracker) {
            track(
                when {
                    isBrarevelOnly -> AnalyticsEvent.ClickServeStoreSelect
                    isCsdOnly -> AnalyticsEvent.OnSitePickUpStoreSelect
                    else -> AnalyticsEvent.OrderStoreSelect
                }
            )
        }
    }

    /**
     * Records the recent-store select event for the selection type; only the view calls it.
     */
    fun trackSelectionScreen() {
        with(compositeAnalyticsTracker) {
            track(
                when {
                    isBrarevelOnly -> AnalyticsEvent.ClickServeRecentStoreSelect
                    isCsdOnly -> AnalyticsEvent.OnSitePickUpRecentStoreSelect
                    else -> AnalyticsEvent.RecentStoreSelect
                }
            )
        }
    }

    /**
     * OTT_ONLY throws IllegalStateException instead of recording a screen.
     */
    fun trackSelectionType() {
        when (selectionType) {
            SelectionType.COLLECT_ONLY -> compositeAnalyticsTracker.trackScreen(ScreenName.OrderStoreSelect)
            SelectionType.OTT_ONLY ->
                throw IllegalStateException("User should not be able to select OTT order from Store Finder")

            SelectionType.ALL -> {
                compositeAnalyticsTracker.trackScreen(ScreenName.StoreFinder)
            }

            SelectionType.CSD_ONLY -> {
                compositeAnalyticsTracker.trackScreen(ScreenName.OnSitePickUpStoreLocator)
            }

            SelectionType.BRAREVEL_ONLY -> {
                compositeAnalyticsTracker.trackScreen(ScreenName.ClickServeStoreSelect)
            }
        }
    }

    /**
     * Emits the switch directly, without the pre-order check done by checkStoreAvailability.
     */
    fun selectOrderStore(store: OrderStore) {
        _storeOrderState.value = Event(MapAction.SwitchStores(store))
    }

    fun selectStoreItem(storesItem: StoreDomain) {
        _storeSelectedState.value = Event(MapAction.ShowStoreDetails(storesItem))
    }
    /**
     * Pre-order unavailability is reported as an error state carrying the store; otherwise the
     * switch goes straight ahead. The result is only acted on in doOnSuccess, and failures are
     * posted as an error state.
     */
    fun checkStoreAvailability(store: OrderStore) {
        disposables.add(
            isSwitchingFromCollectPreorderToNowUseCase.selectStore(store, isPreOrderTimeSelected)
                .doOnSuccess { isPreOrderUnavailable ->
                    if (isPreOrderUnavailable) {
                        _selectionState.value = Event(ErrorState.PreOrderUnavailable(store))
                    } else {
                        _storeOrderState.value = Event(MapAction.SwitchStores(store))
                    }
                }
                .ignoreElement()
                .subscribe({}, { throwable -> postError(throwable) })
        )
    }

    /**
     * The permission-check event emitted here starts the location and store loading through the
     * callback methods. The retry event is emitted only in STORE_FINDER mode.
     */
    fun onStart() {
        if (storeFinderMode == StoreFinderMode.STORE_FINDER) {
            _retryState.value = Event(Unit)
        }

        _storeListState.value = getSelectStoreScreenStatesUseCase.itemsFor(selectionType) { refreshStores() }
        _selectionState.value = Event(ErrorState.Ready)
        _storeFinderNavigationState.value =
            Event(MapAction.CheckLocationPermission(this))
        _titleTextState.value = Event(storeFinderMode.titleTextRes)

    }

    /**
     * Recent stores and the last selected store load only when the mode shows recent stores and
     * the selection is not CSD_ONLY. All three loads run at once, with no fixed order of
     * completion.
     */
    fun refreshStores() {
        _selectionState.value = Event(ErrorState.Ready)


        if (storeFinderMode.shouldShowPriteBex && !isCsdOnly) {
            loadPriteBex()
            loadLastSelectedStore()
        }

        getNearbyStores(latestMapCoordinates.get())
    }

    /**
     * Records the denial in storage, then falls back to the default location with the permission
     * flag false.
     */
    override fun onPermissionDenied() {
        permissionDeniedStorage.setDeniedLocationPermission(true)
        publishLocation(false, defaultLocation)
    }

    /**
     * Shows the Play Services error by emitting a visibility event with true.
     */
    override fun onApiUnavailable() {
        _selectionState.value = Event(ErrorState.SetPlayServicesErrorVisibility(true))
    }

    override fun onApiAvailable() {
        _selectionState.value = Event(ErrorState.SetPlayServicesErrorVisibility(false))
    }

    /**
     * Location services being off is handled like a denial, but nothing is written to storage.
     */
    override fun onLocationDisabled() {
        publishLocation(false, defaultLocation)
    }

    /**
     * Hands the retry action to the view as an event so it can trigger the permission request
     * again.
     */
    override fun showRationale(retryLocationPermissions: () -> Unit) {
        _permissionRetryState.value = Event(retryLocationPermissions)
    }

    /**
     * Publishes the user's location with the permission flag true; if the lookup fails, locateUser
     * publishes the default location instead.
     */
    override fun onLocationEnabled() {
        locateUser{ location ->
            publishLocation(true, location)
        }
    }

    /**
     * Nothing is emitted while the settings check is running.
     */
    override fun onCheckingSettings() {
    }

    /**
     * Disposes the Rx subscriptions; coroutines in viewModelScope are cancelled by ViewModel
     * itself when it is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
