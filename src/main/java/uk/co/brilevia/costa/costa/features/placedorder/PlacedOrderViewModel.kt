/*
 * Drives the screen for one placed order. It seeds a BehaviorSubject with the order it is given
 * and replaces that value whenever the cached order history holds a copy with the same id. For
 * each distinct copy it republishes the status text, collection info, price, points and alert
 * LiveData. Public trigger methods push onto PublishSubjects, which pair each tap with the latest
 * order to open the store map, reorder or emit a review event. A coroutine combines the selected
 * tab with the latest order to rebuild the footer, and checkIn fetches the order again while
 * switching the footer's loading state on and off.
 */
package uk.co.brilevia.costa.costa.features.placedorder

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import app.cache.Outcome
import app.commerce.error.CommerceErrorMapper
import commerce.isReorderError
import store.Signal
import design.R as DesignR
import errors2.GlobalError
import errors2.GlobalErrorHandler
import app.events.Event
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import logging.Logger
import app.onboarding.OnboardingFactory
import app.onboarding.OnboardingType
import app.orderdetails.OrderInformation
import app.orderdetails.OrderInformationMapper
import app.orderdetails.RetryPendingOrderUseCase
import app.orderdetails.SubLocationLabelFormatter
import app.cart2.GetOrderUseCase
import app.cart2.OrderCacheUseCase
import app.cart2.ReorderFromLastOrderUseCase
import app.storage.ClickAndServeStorage
import resources.R
import reviewprompt.PlacedOrderReviewFilter
import app.schedulers.Schedulers
import app.di.prefs.UserSessionStore
import storelocator.StoreLocatorAction
import app.resources2.StringProvider
import analytics.CompositeAnalyticsTracker
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.commerce.model.getServiceType
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.uimodule.dialog.DialogConfig
import uk.co.renmerex.uimodule.widget.ProgressButton
import app.usecase.IsEnabledCheck
import java.math.BigDecimal
import java.util.Locale

/**
 * The constructor order seeds createdOrderSubject and is also the fixed input of
 * isOrderCancellable and the init-time onboarding and review checks. isLastOrder only decides
 * whether cache updates are also written to localStorage.previousPlacedOrder. The dagger.Lazy
 * dependencies are resolved through get() only when the code that uses them runs. All LiveData
 * below is written with postValue, so writes from Rx or background threads are allowed, and
 * several posts made before the main thread runs may collapse to the last one.
 */
class PlacedOrderViewModel(
    private val localStorage: UserSessionStore,
    private val reorderUseCase: ReorderFromLastOrderUseCase,
    private val schedulersProvider: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val isLastOrder: Boolean,
    private val placedOrderInformationMapper: OrderInformationMapper,
    private val getPlacedOrderFooterConfigurationUseCase: OrderFooterStateMapper,
    private val isClickAndServePhase2EnabledUseCase: IsEnabledCheck,
    private val checkInForOrderUseCase: dagger.Lazy<GetOrderUseCase>,
    private val checkInErrorMapper: dagger.Lazy<CommerceErrorMapper>,
    private val stringProvider: StringProvider,
    private val getCsdInDeliveryTextUseCase: dagger.Lazy<SubLocationLabelFormatter>,
    private val globalErrorHandler: GlobalErrorHandler,
    clickAndServeOnboardingStorage: ClickAndServeStorage,
    getDefaultOnboardingUseCase: OnboardingFactory,
    private val placedOrder: PlacedOrder,
    observeOrderHistoryUseCase: OrderCacheUseCase,
    pollForCheckInStatusUpdatesUseCase: RetryPendingOrderUseCase,
    referrer: String,
    shouldRequestReviewPromptUseCase: PlacedOrderReviewFilter
) : ViewModel() {

    private val signalEvent = MutableLiveData<Event<Signal>>()
    private val signalEventLiveData: LiveData<Event<Signal>> = signalEvent
    /**
     * Holds the mapped OrderInformation for the latest distinct order, set by presentOrder and
     * exposed as orderInfo.
     */
    private val storeDetails = MutableLiveData<Event<OrderInformation>>()
    val orderInfo: LiveData<Event<OrderInformation>> = storeDetails
    private val collectionInfo = MutableLiveData<Event<CollectionInfo>>()
    val collectionInfoLiveData: LiveData<Event<CollectionInfo>> = collectionInfo
    private val storeLocation = MutableLiveData<Pair<String, String>>()
    val storeLocationLiveData: LiveData<Pair<String, String>> = storeLocation
    private val statusText = MutableLiveData<Event<Int>>()
    val statusTextLiveData: LiveData<Event<Int>> = statusText
    private val selectedTab = MutableLiveData<Int>()
    /**
     * Each tab value posted to selectedTab is wrapped in a new Event here, so setting the same
     * position twice still yields two separate events.
     */
    val selectedTabLiveData: LiveData<Event<Int>> = selectedTab.map { Event(it) }
    private val orderState = MutableLiveData<Event<PlacedOrder>>()
    val orderStateLiveData: LiveData<Event<PlacedOrder>> = orderState
    /**
     * Besides feeding the UI, the current value is read back by the footer coroutine so that a
     * recomputed footer keeps the check-in loading state.
     */
    private val footerState = MutableLiveData<OrderFooterStateMapper.FooterState>()
    val footerStateLiveData: LiveData<OrderFooterStateMapper.FooterState> = footerState
    private val isCompleteState = MutableLiveData<Boolean>()
    val isCompleteStateLiveData: LiveData<Boolean> = isCompleteState
    /**
     * Receives a Signal only when a reorder completes successfully. It is exposed under the name
     * orderInfoLiveData.
     */
    private val storeDetailsData = MutableLiveData<Event<Signal>>()
    val orderInfoLiveData: LiveData<Event<Signal>> = storeDetailsData
    private val buttonState = MutableLiveData<ProgressButton.ButtonState>()
    val buttonStateLiveData: LiveData<ProgressButton.ButtonState> = buttonState
    /**
     * Receives a Signal when a reorder fails with an error that isReorderError accepts; other
     * reorder errors go through handleError instead.
     */
    private val errorData = MutableLiveData<Event<Signal>>()
    val errorDataLiveData: LiveData<Event<Signal>> = errorData
    /**
     * Posted from updateStatusText for COMPLETE and CANCELED and from updateCollectionInfo for
     * table and click-and-serve-2 orders, so one presentOrder pass can post it twice.
     */
    private val complete = MutableLiveData<Event<Signal>>()
    val completeLiveData: LiveData<Event<Signal>> = complete
    private val onboarding = MutableLiveData<Event<Onboarding>>()
    val onboardingLiveData: LiveData<Event<Onboarding>> = onboarding
    private val price = MutableLiveData<String>()
    val priceLiveData: LiveData<String> = price
    private val priceLabel = MutableLiveData<Pair<String, Boolean>>()
    val priceLabelLiveData: LiveData<Pair<String, Boolean>> = priceLabel
    /**
     * Despite the public name orderTotal, the pair carries discountAmountAbs and a string resource
     * id, as set in updatePointsInfo.
     */
    private val priceAndCount = MutableLiveData<Pair<BigDecimal, Int>>()
    val orderTotal: LiveData<Pair<BigDecimal, Int>> = priceAndCount
    private val pointsRedeemed = MutableLiveData<Boolean>()
    val pointsRedeemedLiveData: LiveData<Boolean> = pointsRedeemed
    private val orderNumber = MutableLiveData<String>()
    val orderNumberLiveData: LiveData<String> = orderNumber
    private val pointsText = MutableLiveData<Pair<Int, Int>>()
    val pointsTextLiveData: LiveData<Pair<Int, Int>> = pointsText
    private val pointsRedeemedText = MutableLiveData<Pair<Int, BigDecimal>>()
    val pointsRedeemedTextPair: LiveData<Pair<Int, BigDecimal>> = pointsRedeemedText
    private val infoAlert = MutableLiveData<Alert.InfoAlert>()
    val infoAlertLiveData: LiveData<Alert.InfoAlert> = infoAlert
    private val beansEarnedAlert = MutableLiveData<Alert.BeansEarnedAlert>()
    val beansEarnedLiveData: LiveData<Alert.BeansEarnedAlert> = beansEarnedAlert
    private val potentialBeansEarnedAlert = MutableLiveData<Alert.PotentialBeansEarnedAlert>()
    val pendingBeansEarnedLiveData: LiveData<Alert.PotentialBeansEarnedAlert> = potentialBeansEarnedAlert
    private val errorEvent = MutableLiveData<Event<Throwable>>()
    val errorLiveData: LiveData<Event<Throwable>> = errorEvent
    private val globalError = MutableLiveData<Event<GlobalError>>()
    val globalErrorLiveData: LiveData<Event<GlobalError>> = globalError
    private val dialog = MutableLiveData<Event<DialogConfig>>()
    val dialogLiveData: LiveData<Event<DialogConfig>> = dialog
    /**
     * Initialised once from the constructor order's isInProgress.
     */
    private val isOrderActive = MutableLiveData<Boolean>(placedOrder.isInProgress)
    val isOrderActiveLivedata: LiveData<Boolean> = isOrderActive
    private val review = MutableLiveData<Event<Unit>>()
    val reviewLiveData: LiveData<Event<Unit>> = review

    private val disposables = CompositeDisposable()
    /**
     * Holds the latest known copy of the order. Because it replays its latest value, firstElement,
     * firstOrError and blockingFirst on it all read the current order once it has been seeded.
     */
    private val createdOrderSubject: BehaviorSubject<PlacedOrder> = BehaviorSubject.create()
    /**
     * checkInSubject, retrySubject and reviewSubject carry only taps; the payload is ignored and
     * the order comes from createdOrderSubject.
     */
    private val checkInSubject: PublishSubject<Any> = PublishSubject.create()
    private val retrySubject: PublishSubject<Any> = PublishSubject.create()
    private val reviewSubject: PublishSubject<Any> = PublishSubject.create()

    init {
        // All four conditions must hold, and && short-circuits, so the feature check in execute()
        // only runs for click-and-serve-2 orders whose onboarding has not been shown yet.
        if (placedOrder.isClickAndServe2
            && !clickAndServeOnboardingStorage.isClickAndServeOnboardingDisplayed
            && isClickAndServePhase2EnabledUseCase.execute()
            && isCheckInActive(placedOrder.checkInStatus)
        ) {
            onboarding.postValue(
                Event(getDefaultOnboardingUseCase.createOnboarding(OnboardingType.CLICK_AND_SERVE))
            )
            // The flag is set right after posting, so later instances skip the onboarding while
            // the storage keeps this value.
            clickAndServeOnboardingStorage.isClickAndServeOnboardingDisplayed = true
        }

        // The review event is decided once, from the referrer and the constructor order, at
        // creation time.
        if (shouldRequestReviewPromptUseCase.isEligibleForReview(referrer, placedOrder)) {
            review.postValue(Event(Unit))
        }

        // Each of these subscriptions is attached before the subject is seeded at the end of init
        // and is disposed in onCleared. The pending-order retry is subscribed without callbacks,
        // so only disposal stops it.
        disposables.addAll(
            pollForCheckInStatusUpdatesUseCase
                .retryIfPending(placedOrder)
                .subscribe(),
            createdOrderSubject
                .firstElement()
                .subscribe({ order -> updateStatusTab(order) }, { Logger.e(it) }),
            createdOrderSubject
                .distinctUntilChanged()
                .subscribe({ order -> presentOrder(order) }, { Logger.e(it) }),
            checkInSubject
                .withLatestFrom(createdOrderSubject) { _, order -> order }
                .subscribe({
                    // Although it is triggered by triggerCheckIn, this path only publishes the
                    // store's latitude and longitude as strings for the map and records the
                    // OpenMap action.
                    storeLocation.postValue(Pair(it.store.storeLat.toString(), it.store.storeLon.toString()))
                    compositeAnalyticsTracker.track(StoreLocatorAction.OpenMap)
                }, { Logger.e(it) }),
            retrySubject
                .withLatestFrom(createdOrderSubject) { _, order -> order }
                .flatMapCompletable { order ->
                    reorderUseCase.execute(
                        order
                    )
                        .subscribeOn(schedulersProvider.io2())
                        .observeOn(schedulersProvider.single2())
                        .doOnSubscribe { buttonState.postValue(ProgressButton.ButtonState.STATE_LOADING) }
                        .doOnError { error ->
                            Logger.w(error)
                            // A reorder-specific error becomes a plain Signal on errorData, and
                            // anything else becomes a GlobalError or a raw throwable. Either way
                            // the button is re-enabled afterwards.
                            if (isReorderError(error)) {
                                errorData.postValue(Event(Signal))
                            } else {
                                handleError(error)
                            }
                            buttonState.postValue(ProgressButton.ButtonState.STATE_ENABLED)
                        }
                        .doOnComplete {
                            // After doOnError has run, the error is swallowed by
                            // onErrorResumeNext, so the outer retrySubject chain is not terminated
                            // and later retry taps still run a reorder.
                            storeDetailsData.postValue(Event(Signal))
                        }
                        .onErrorResumeNext { Completable.complete() }
                }.subscribe({}, { Logger.e(it) }),
            reviewSubject
                .subscribe({
                    // blockingFirst returns the subject's current order immediately because the
                    // subject is seeded before any tap can arrive.
                    orderState.postValue(Event(createdOrderSubject.blockingFirst()))
                }, { Logger.e(it) })
        )

        // Keeps the footer in sync with the selected tab and the latest order
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Logger.e(throwable) }) {
            // combine emits only once both sources have a value, so no footer is built until
            // updateStatusTab posts the first tab. distinctUntilChanged on the tab means reposting
            // the same tab does not rebuild the footer, while every new order does. The loading
            // flag is taken from the footer currently shown, and null footer states are dropped.
            combine(
                selectedTab.asFlow().distinctUntilChanged(),
                createdOrderSubject.asFlow()
            ) { tab, order ->
                getPlacedOrderFooterConfigurationUseCase.createFooterState(
                    isFirstTab(tab),
                    footerState.value?.checkInFooterState?.checkInState == ProgressButton.ButtonState.STATE_LOADING,
                    order
                )
            }
                .filter { it != null }
                .collectLatest(footerState::postValue)
        }

        // Seeding here runs the firstElement and distinctUntilChanged subscribers above for the
        // initial order. It must come before the order-history subscription, whose blockingFirst
        // would otherwise wait for a value.
        createdOrderSubject.onNext(placedOrder)

        // Each emission of the cached history is searched for an order with the current id. A
        // match is pushed into the subject, so unchanged copies are filtered by
        // distinctUntilChanged and changed ones are re-rendered.
        disposables.add(
            observeOrderHistoryUseCase
                .getOrders(Outcome.Success)
                .subscribe { orderHistory ->
                    orderHistory.orders
                        .firstOrNull { it.orderId == createdOrderSubject.blockingFirst().orderId }
                        ?.let { updatedPlacedOrderFromCache ->
                            createdOrderSubject.onNext(updatedPlacedOrderFromCache)
                            // Only when this screen shows the last order is the refreshed copy
                            // also stored as the session's previous placed order.
                            if (isLastOrder) {
                                localStorage.previousPlacedOrder = updatedPlacedOrderFromCache
                            }
                        }
                }
        )
    }

    /**
     * A null tab, which selectedTab.value gives before any post, counts as not the first tab.
     */
    private fun isFirstTab(selectedTab: Int?) = selectedTab == 0

    /**
     * This runs only for the first order seen, through firstElement, so later cache updates never
     * move the tab the user is on.
     */
    private fun updateStatusTab(order: PlacedOrder) {
        when (order.status) {
            PlacedOrder.OrderStatus.PENDING,
            PlacedOrder.OrderStatus.PROCESSING,
            PlacedOrder.OrderStatus.RECEIVED -> {
                // For example, a PENDING order that is not in progress opens on tab 0, while the
                // same status with isInProgress true opens on tab 1.
                val tabPossition = if (order.isInProgress) 1 else 0
                selectedTab.postValue(tabPossition)
            }
            // Delivery, completed and cancelled orders always open on tab 1. UNKNOWN posts no tab,
            // and the footer coroutine then waits until setSelectedTab is called.
            PlacedOrder.OrderStatus.IN_DELIVERY,
            PlacedOrder.OrderStatus.COMPLETE,
            PlacedOrder.OrderStatus.CANCELED -> selectedTab.postValue(1)
            PlacedOrder.OrderStatus.UNKNOWN -> Logger.d("Status unknown [${order.status}]")
        }
    }

    /**
     * CostaException is turned into a GlobalError by the handler; any other throwable is passed on
     * unchanged through errorLiveData.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is CostaException) {
            globalError.postValue(Event(globalErrorHandler.toGlobalError(throwable)))
        } else {
            errorEvent.postValue(Event(throwable))
        }
    }

    /**
     * Maps the status to a string resource. COMPLETE also marks the screen complete and emits the
     * complete signal, CANCELED emits only the signal, and UNKNOWN just logs.
     */
    private fun updateStatusText(order: PlacedOrder) {
        when (order.status) {
            PlacedOrder.OrderStatus.PENDING,
            PlacedOrder.OrderStatus.PROCESSING,
            PlacedOrder.OrderStatus.RECEIVED -> statusText.postValue(Event(R.string.order_status_pending))
            PlacedOrder.OrderStatus.IN_DELIVERY -> statusText.postValue(
                Event(if (order.isCsd) R.string.order_status_out_for_delivery else R.string.order_status_pending)
            )
            // The text depends on the fulfilment type: a CSD order reads completed, any other
            // order reads collected.
            PlacedOrder.OrderStatus.COMPLETE -> {
                statusText.postValue(
                    Event(if (order.isCsd) R.string.order_status_completed else R.string.order_status_collected)
                )
                isCompleteState.postValue(true)
                complete.postValue(Event(Signal))
            }
            PlacedOrder.OrderStatus.CANCELED -> {
                statusText.postValue(Event(R.string.order_status_cancelled))
                complete.postValue(Event(Signal))
            }
            PlacedOrder.OrderStatus.UNKNOWN -> Logger.d("Status unknown [${order.status}]")
        }
    }

    /**
     * Points count as visible only when pointsEarned is non-null, above zero and showPointsEarned
     * is true. The subtotal label is flagged for display when points are visible or the absolute
     * discount is above zero.
     */
    private fun updatePointsInfo(placedOrderInformation: OrderInformation) {
        val isPointsVisible = placedOrderInformation.pointsEarned != null &&
            placedOrderInformation.pointsEarned > 0 &&
            placedOrderInformation.showPointsEarned
        orderNumber.postValue(placedOrderInformation.orderNumber)
        price.postValue(placedOrderInformation.totalPrice)
        // The subtotal row shows only with points or a discount, i.e. when it differs from the
        // total.
        priceLabel.postValue(
            Pair(
                placedOrderInformation.subTotal,
                isPointsVisible || placedOrderInformation.discountAmountAbs > BigDecimal.ZERO
            )
        )
        pointsRedeemed.postValue(isPointsVisible)
        // This check ignores showPointsEarned, so the points texts are posted for any positive
        // pointsEarned even when pointsRedeemed is false.
        if (placedOrderInformation.pointsEarned != null && placedOrderInformation.pointsEarned > 0) {
            pointsText.postValue(Pair(R.string.fragment_order_history_points, placedOrderInformation.pointsEarned))
            pointsRedeemedText.postValue(
                Pair(R.string.fragment_order_history_points_discount, placedOrderInformation.pointsRedeemedDiscountAmount)
            )
        }
        // The pair holds the absolute discount and the points-discount string id, and it is posted
        // for every order, including those with a zero discount.
        priceAndCount.postValue(Pair(placedOrderInformation.discountAmountAbs, R.string.fragment_order_history_points_discount))
        // At most one alert is posted, in this order of priority: cancelled, then confirmed beans,
        // then pending beans. A cancelled order with 3 beans earned gets only InfoAlert. When none
        // applies, the alert LiveData keep whatever they held before.
        if (placedOrderInformation.isOrderCancelled) {
            infoAlert.postValue(Alert.InfoAlert)
        } else if (placedOrderInformation.beansEarned != null && placedOrderInformation.beansEarned > 0) {
            beansEarnedAlert.postValue(Alert.BeansEarnedAlert(placedOrderInformation.beansEarned))
        } else if (placedOrderInformation.potentialBeansEarned != null && placedOrderInformation.potentialBeansEarned > 0) {
            potentialBeansEarnedAlert.postValue(Alert.PotentialBeansEarnedAlert(placedOrderInformation.potentialBeansEarned))
        }
    }

    /**
     * Runs for every distinct order copy. It maps the order once and passes the mapped information
     * to the points update, while collection info and status text read the raw order.
     */
    private fun presentOrder(order: PlacedOrder) {
        val placedOrderInformation = placedOrderInformationMapper.map(order)
        storeDetails.postValue(Event(placedOrderInformation))
        updateCollectionInfo(order)
        updateStatusText(order)
        updatePointsInfo(placedOrderInformation)
    }

    /**
     * The branches are checked in order, so an in-progress order always gets the empty info,
     * whatever its fulfilment type. Table and click-and-serve-2 orders also emit the complete
     * signal.
     */
    private fun updateCollectionInfo(placedOrder: PlacedOrder) {
        if (placedOrder.isInProgress) {
            collectionInfo.postValue(Event(CollectionInfo.EmptyCollectionInfo("")))
        } else if (placedOrder.isTableOrder) {
            collectionInfo.postValue(
                Event(CollectionInfo.CollectionInfoString(stringProvider.getString(R.string.order_collection_info_table)))
            )
            complete.postValue(Event(Signal))
        } else if (placedOrder.isClickAndServe2) {
            // The phase-2 wording is used only when the feature check passes and the order is
            // eat-in; otherwise the standard click-and-serve text is used.
            val collectionInfoData =
                if (isClickAndServePhase2EnabledUseCase.execute() && placedOrder.isEatIn) {
                    CollectionInfo.ClickAndServePhase2Info(stringProvider.getString(R.string.fragment_placed_order_pick_up_in_store))
                } else {
                    CollectionInfo.ClickAndServeInfo(stringProvider.getString(R.string.order_collection_info_brarevel))
                }
            collectionInfo.postValue(Event(collectionInfoData))
            complete.postValue(Event(Signal))
        } else if (placedOrder.isCsd) {
            // For CSD orders, only IN_DELIVERY gets a formatted sub-location label built from the
            // store id, the sub-location id and the store name. Every other status gets the
            // generic CSD string.
            collectionInfo.postValue(
                Event(
                    CollectionInfo.CollectionInfoText(
                        if (placedOrder.status == PlacedOrder.OrderStatus.IN_DELIVERY) {
                            getCsdInDeliveryTextUseCase.get().formatSubLocation(
                                placedOrder.store.storeId,
                                placedOrder.subLocationId,
                                placedOrder.store.storeName
                            )
                        } else {
                            stringProvider.getString(R.string.order_collection_info_csd)
                        }
                    )
                )
            )
        } else {
            collectionInfo.postValue(
                Event(CollectionInfo.UnknownFulfilmentInfo(stringProvider.getString(R.string.placed_order_location_title)))
            )
        }
    }

    /**
     * A null status is treated as inactive.
     */
    private fun isCheckInActive(checkInStatus: PlacedOrder.CheckInStatus?) =
        checkInStatus == PlacedOrder.CheckInStatus.ACTIVE || checkInStatus == PlacedOrder.CheckInStatus.PENDING

    /**
     * Reads the current order and posts a footer in the loading state. It then fetches the order
     * again by its id, as a string, and finally posts a non-loading footer. Errors are logged,
     * mapped and reported, then completed away with onErrorComplete, so the subscribe call needs
     * no error callback.
     */
    fun checkIn() {
        val checkInDisposable: Disposable = createdOrderSubject
            .firstOrError()
            .doOnSuccess {
                // Posting the loading footer before the fetch also makes any tab or order change
                // during the fetch rebuild the footer with loading still on, because the combine
                // coroutine reads this value back.
                footerState.postValue(
                    getPlacedOrderFooterConfigurationUseCase.createFooterState(
                        isFirstTab(selectedTab.value), true, it
                    )
                )
            }
            .map { it.orderId.toString() }
            .flatMap { checkInForOrderUseCase.get().getOrder(it) }
            .doOnError {
                // The error is mapped by CommerceErrorMapper before handleError, so whether it
                // becomes a GlobalError depends on the mapped type. The footer is rebuilt from the
                // subject's current order.
                Logger.e(it)
                handleError(checkInErrorMapper.get().map(it))
                footerState.postValue(
                    getPlacedOrderFooterConfigurationUseCase.createFooterState(
                        isFirstTab(selectedTab.value), false, createdOrderSubject.blockingFirst()
                    )
                )
            }
            .doOnSuccess {
                // On success, the footer is built from the order returned by the fetch, not the
                // subject's copy, and then the success dialog and the CheckInSuccess event follow.
                footerState.postValue(
                    getPlacedOrderFooterConfigurationUseCase.createFooterState(
                        isFirstTab(selectedTab.value), false, it
                    )
                )
                dialog.postValue(Event(DialogConfig.CLICK_AND_SERVE_CHECK_IN_SUCCESS))
                compositeAnalyticsTracker.track(AnalyticsEvent.CheckInSuccess)
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        disposables.add(checkInDisposable)
    }

    /**
     * Only emits a tap; the subscriber in init pairs it with the latest order and opens the store
     * map.
     */
    fun triggerCheckIn() {
        checkInSubject.onNext(Any())
    }

    /**
     * The Reorder event is tracked on every tap, before and regardless of the reorder outcome.
     */
    fun triggerRetry() {
        retrySubject.onNext(Any())
        compositeAnalyticsTracker.track(AnalyticsEvent.Reorder)
    }

    /**
     * A value posted here overrides the tab chosen by updateStatusTab and feeds the footer
     * coroutine.
     */
    fun setSelectedTab(selectedPosition: Int) {
        selectedTab.postValue(selectedPosition)
    }

    /**
     * The subscriber posts the latest order to orderState.
     */
    fun triggerReview() {
        reviewSubject.onNext(Any())
    }

    /**
     * Uses the order passed to the constructor, not later cache updates. It returns true only for
     * an in-progress order whose status is PENDING, PROCESSING, RECEIVED or IN_DELIVERY.
     */
    fun isOrderCancellable(): Boolean {
        if (placedOrder.isInProgress) {
            return when (placedOrder.status) {
                PlacedOrder.OrderStatus.PENDING,
                PlacedOrder.OrderStatus.PROCESSING,
                PlacedOrder.OrderStatus.RECEIVED,
                PlacedOrder.OrderStatus.IN_DELIVERY -> true
                PlacedOrder.OrderStatus.COMPLETE,
                PlacedOrder.OrderStatus.CANCELED,
                PlacedOrder.OrderStatus.UNKNOWN -> false
            }
        } else {
            return false
        }
    }

    /**
     * Reads the latest order and lowercases its status with Locale.ROOT, so a status string of
     * "COMPLETE" is sent as "complete" under any device locale.
     */
    fun trackOrderView() {
        val order = createdOrderSubject.blockingFirst()
        compositeAnalyticsTracker.track(
            ScreenState.OrderDetails(order.getServiceType(), order.status.toString().lowercase(Locale.ROOT))
        )
    }

    /**
     * Disposing here stops all Rx subscriptions, including the cache observer and the
     * pending-order retry; the footer coroutine ends with viewModelScope.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Each alert bundles the icon, text and colour resources the UI needs. The beans variants also
     * carry the count to show.
     */
    sealed class Alert(
        @DrawableRes val icon: Int,
        @StringRes val text: Int,
        @ColorRes val textColor: Int
    ) {

        /**
         * Used only for cancelled orders, and it outranks both beans alerts.
         */
        object InfoAlert :
            Alert(DesignR.drawable.ic_warning, R.string.fragment_placed_order_order_cancelled, DesignR.color.orange_600)

        /**
         * Posted only when beansEarned is above zero and the order is not cancelled.
         */
        data class BeansEarnedAlert(
            val beansEarned: Int
        ) : Alert(
            DesignR.drawable.stamp_left,
            R.string.fragment_placed_order_beans_confirmed_stamps_alert,
            DesignR.color.beans_alert_text
        )

        data class PotentialBeansEarnedAlert(
            val potentialBeansEarned: Int
        ) : Alert(
            DesignR.drawable.stamp_left,
            R.string.fragment_placed_order_beans_pending_stamps_alert,
            DesignR.color.beans_alert_text
        )
    }

    /**
     * text is the heading resource for each fulfilment type. Each subclass's icon returns the text
     * passed to its constructor, not an image.
     */
    sealed class CollectionInfo(@StringRes val text: Int) {
        abstract val icon: CharSequence

        /**
         * Accepts a CharSequence so the CSD sub-location label from the formatter can be passed
         * through as is; the other subtypes take a String.
         */
        class CollectionInfoText(val collectionInfoText: CharSequence) :
            CollectionInfo(R.string.placed_order_fulfilment_delivery) {
            override val icon: CharSequence
                get() = collectionInfoText
        }

        class CollectionInfoString(val collectionInfoText: String) :
            CollectionInfo(R.string.placed_order_fulfilment_table) {
            override val icon: String
                get() = collectionInfoText
        }

        class ClickAndServeInfo(val collectionInfoText: String) :
            CollectionInfo(R.string.placed_order_fulfilment_click_and_serve) {
            override val icon: String
                get() = collectionInfoText
        }

        class ClickAndServePhase2Info(val collectionInfoText: String) :
            CollectionInfo(R.string.placed_order_fulfilment_click_and_serve) {
            override val icon: String
                get() = collectionInfoText
        }

        /**
         * Created with an empty string for in-progress orders, so only the heading text differs.
         */
        class EmptyCollectionInfo(val collectionInfoText: String) :
            CollectionInfo(R.string.placed_order_fulfilment_order_active) {
            override val icon: String
                get() = collectionInfoText
        }

        class UnknownFulfilmentInfo(val collectionInfoText: String) :
            CollectionInfo(R.string.placed_order_fulfilment_unknown) {
            override val icon: String
                get() = collectionInfoText
        }
    }
}
