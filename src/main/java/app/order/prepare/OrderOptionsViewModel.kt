/*
 * Backs the order-option screen. Construction logs the screen view and reads the two availability
 * flags once. Each click handler logs its own analytics event, then pushes a navigation, deep-link
 * or flow-change event through a private MutableLiveData that is exposed read-only. The CSD and
 * Brarevel handlers also write the chosen flow to previousOrderFlowStorage, which
 * PrepareOrderViewModel checks before clearing a cart. Every update uses value, so handlers must
 * be called on the main thread.
 */
package app.order.prepare

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.events.Event
import app.brarevel.BrarevelFlags
import app.di.providers.OrderFlow
import app.di.providers.PreviousOrderFlowStorage
import app.resources2.StringProvider
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import app.usecase.IsAvailableCheck

class OrderOptionsViewModel(
    private val stringProvider: StringProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val previousOrderFlowStorage: PreviousOrderFlowStorage,
    isBrarevelEnabledUseCase: BrarevelFlags,
    isCsdTrialEnabledUseCase: IsAvailableCheck
) : ViewModel() {

    private val mutableNavigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> = mutableNavigateBack

    private val mutableNavigateHome = MutableLiveData<Event<Unit>>()
    val navigateHome: LiveData<Event<Unit>> = mutableNavigateHome

    private val mutableIsCsdTrialEnabled = MutableLiveData<Boolean>()
    val isCsdTrialEnabled: LiveData<Boolean> = mutableIsCsdTrialEnabled

    private val mutableDeepLink = MutableLiveData<Event<String>>()
    val deepLink: LiveData<Event<String>> = mutableDeepLink

    private val mutableBrarevelChanged = MutableLiveData<Event<Boolean>>()
    val brarevelChanged: LiveData<Event<Boolean>> = mutableBrarevelChanged

    private val mutableNavigateCsd = MutableLiveData<Event<Unit>>()
    val navigateCsd: LiveData<Event<Unit>> = mutableNavigateCsd

    private val mutableIsBrarevelEnabled = MutableLiveData<Boolean>()
    /**
     * Observers get a value only when it differs from the last one they received; with the single
     * write in init, this delivers only that initial flag.
     */
    val isBrarevelEnabled: LiveData<Boolean> = mutableIsBrarevelEnabled.distinctUntilChanged()

    init {
        compositeAnalyticsTracker.trackScreen(ScreenState.OrderSelection)

        // Both flags are read once here, so later changes in the underlying checks do not reach
        // this view model.
        mutableIsBrarevelEnabled.value = isBrarevelEnabledUseCase.isBrarevelEnabled()
        mutableIsCsdTrialEnabled.value = isCsdTrialEnabledUseCase.execute()
    }

    fun onHomeClicked() {
        compositeAnalyticsTracker.track(AnalyticsEvent.OrderSelectContactless)
        mutableNavigateHome.value = Event(Unit)
    }

    fun onCsdClicked() {
        compositeAnalyticsTracker.track(AnalyticsEvent.OrderSelectOnSitePickUp)
        // Storing CSD means a later Brarevel click sees a flow other than BRAREVEL and reports a
        // change.
        previousOrderFlowStorage.setOrderFlow(OrderFlow.CSD)
        mutableNavigateCsd.value = Event(Unit)
    }

    fun onDeliveryProviderClicked(deliveryProvider: DeliveryProvider) {
        // The when has no else branch, so it must cover every DeliveryProvider value; a new
        // provider needs its own event here.
        compositeAnalyticsTracker.track(
            when (deliveryProvider) {
                DeliveryProvider.UBER_EATS -> AnalyticsEvent.OrderSelectUberEats
                DeliveryProvider.DELIVEROO -> AnalyticsEvent.OrderSelectDeliveroo
                DeliveryProvider.JUST_EAT -> AnalyticsEvent.OrderSelectJustEat
            }
        )
        // The provider's resource id is resolved to its text, and observers receive that text as
        // the deep link.
        mutableDeepLink.value = Event(stringProvider.getString(deliveryProvider.deepLinkResId))
    }

    fun onBrarevelClicked() {
        compositeAnalyticsTracker.track(AnalyticsEvent.OrderSelectClickServe)
        val orderFlow = previousOrderFlowStorage.getOrderFlow()
        // True only when the stored flow was something other than BRAREVEL, so observers react
        // only to a real switch.
        val brarevelChanged = orderFlow != OrderFlow.BRAREVEL
        // This write must come after the read above. If the two were swapped, the check would
        // always see BRAREVEL and report false, so a stored CSD would no longer yield true.
        previousOrderFlowStorage.setOrderFlow(OrderFlow.BRAREVEL)
        mutableBrarevelChanged.value = Event(brarevelChanged)
    }

    fun onBackClicked() {
        compositeAnalyticsTracker.track(AnalyticsEvent.OrderSelectCollect)
        mutableNavigateBack.value = Event(Unit)
    }
}
