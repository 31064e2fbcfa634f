/*
 * Backs a reward-collection pop-up. On creation it tracks the screen and collects offer lists from
 * GetCollectOffersUseCase, publishing each list with an empty flag and a button state. A
 * MediatorLiveData merges those lists with the single toggles and bulk selections sent through the
 * listener from createVoucherSelectionListener, and GetSelectedOffersUseCase computes what is
 * shown. onApplyClick reads that merged list, keeps the opted-in vouchers, hands their ids to the
 * helper, tracks them and posts navigation. Failures in either coroutine go through handleError.
 */
package app.offers.collect

import analytics.CompositeAnalyticsTracker
import analytics3.AnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.events.Event
import app.offers.event.OfferEvent
import app.offers.event.PopUpView
import app.offers.usecase.GetSelectedOffersUseCase
import app.store2.Defaults
import javax.inject.Provider
import errors2.GlobalError
import errors2.GlobalErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.Logger
import rewards.RewardItem
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.offersmodule.offers.YourOffersItemAdapter.YourOffersListener
import uk.co.renmerex.uimodule.widget.ProgressButton.ButtonState

class CollectRewardsViewModel(private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getCollectOffersUseCase: GetCollectOffersUseCase,
    private val collectFlowOffersHelper: Provider<CollectFlowOffersHelper>,
    private val voucherItemSelectionUseCase: GetSelectedOffersUseCase,
    private val getSelectedVouchersFromYourOffersItemsUseCase: Provider<GetSelectedVouchersFromYourOffersItemsUseCase>,
    channels: Set<OfferChoice>,
    subChannels: Set<ChannelType>,
    private val globalErrorHandler: GlobalErrorHandler) : ViewModel() {

    private val errorEventsMutable = MutableLiveData<Throwable>()
    /**
     * Each posted error is wrapped in a new Event before observers see it, and the same mapping is
     * used for dialogEvent, navigation and success.
     */
    val errorEvents: LiveData<Event<Throwable>> = errorEventsMutable.map(::Event)

    private val dialogEventMutable = MutableLiveData<GlobalError>()
    val dialogEvent = dialogEventMutable.map(::Event)

    private val noOffersMutable = MutableLiveData<Boolean>()
    val noOffers: LiveData<Boolean> = noOffersMutable

    /**
     * Starts as loading, so the button stays inactive until the first offers list or a load
     * failure sets it.
     */
    private val buttonStateMutable = MutableLiveData<ButtonState>(ButtonState.STATE_LOADING)
    val buttonState: LiveData<ButtonState> = buttonStateMutable

    private val navigationMutable = MutableLiveData<Defaults>()
    val navigation = navigationMutable.map(::Event)

    private val successMutable = MutableLiveData<Defaults>()
    val success = successMutable.map(::Event)

    private val selectedVouchersMutable = MutableLiveData<List<RewardItem.VoucherItem>>()
    private val voucherToggleMutable = MutableLiveData<Pair<RewardItem.VoucherItem, Boolean>>()
    private val offersMutable = MutableLiveData<List<RewardItem>>()
    private val offersMediator = MediatorLiveData<List<RewardItem>>()
    val offers: LiveData<List<RewardItem>> = offersMediator

    init {
        // The displayed offers are recomputed whenever the offers, a single voucher toggle or the whole selection changes
        offersMediator.addSource(offersMutable) {
            offersMediator.value = voucherItemSelectionUseCase.getSelectedOffers(voucherToggleMutable.value, selectedVouchersMutable.value, it)
        }

        offersMediator.addSource(voucherToggleMutable) {
            // Toggles and bulk selections pass the current merged list, not the raw offers, as the
            // base for recomputation.
            offersMediator.value = voucherItemSelectionUseCase.getSelectedOffers(it, selectedVouchersMutable.value, offersMediator.value)
        }

        offersMediator.addSource(selectedVouchersMutable) {
            offersMediator.value = voucherItemSelectionUseCase.getSelectedOffers(voucherToggleMutable.value, it, offersMediator.value)
        }

        compositeAnalyticsTracker.trackScreen(PopUpView.YourRewardsPopUp)

        // If loading fails the button is disabled, since there is no list to apply.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            buttonStateMutable.postValue(ButtonState.STATE_DISABLED)
            handleError(e)
        }) {
            getCollectOffersUseCase.execute(channels, subChannels)
                .distinctUntilChanged()
                .collectLatest { items ->
                    noOffersMutable.postValue(items.isEmpty())
                    offersMutable.postValue(items)
                    buttonStateMutable.postValue(if (items.isEmpty()) ButtonState.STATE_DISABLED else ButtonState.STATE_ENABLED)
                }
        }
    }

    private fun handleError(e: Throwable) {
        // A CostaException becomes a GlobalError sent as a dialog event, and any other throwable
        // is passed on unchanged as an error event.
        if (e is CostaException) {
            val globalError = globalErrorHandler.toGlobalError(e)
            dialogEventMutable.postValue(globalError)
        } else {
            errorEventsMutable.postValue(e)
        }
    }

    /**
     * Each call returns a new listener. The two CEX callbacks only log, and the voucher callbacks
     * feed the mediator sources set up in init.
     */
    fun createVoucherSelectionListener() = object : YourOffersListener {

        override fun onCexVoucherSelectionChanged(cexVoucherItem: RewardItem.CexVoucherItem, isSelected: Boolean) {
            Logger.d("onCexRewardSelectionChanged called in unsupported flow")
        }

        override fun onRewardsSelected(cexCodes: List<RewardItem.CexMultipleRewardItem.Code>) {
            Logger.d("onCexRewardQuantityChanged called in unsupported flow")
        }

        override fun onVoucherSelectionChanged(voucherItem: RewardItem.VoucherItem, isSelected: Boolean) {
            voucherToggleMutable.postValue(Pair(voucherItem, isSelected))
        }

        override fun onVouchersSelected(voucherItems: List<RewardItem.VoucherItem>) {
            selectedVouchersMutable.postValue(voucherItems)
        }
    }

    fun emitSuccess() {
        successMutable.postValue(Defaults)
    }

    fun onApplyClick() {
        // On failure the button returns to enabled so the user can try again.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            buttonStateMutable.postValue(ButtonState.STATE_ENABLED)
            handleError(e)
        }) {
            buttonStateMutable.postValue(ButtonState.STATE_LOADING)
            // requireNotNull throws IllegalArgumentException if no merged list exists yet, for
            // example before the first offers load, and the handler then re-enables the button and
            // posts it as a plain error.
            val selectedVouchers = getSelectedVouchersFromYourOffersItemsUseCase.get().filterEnabledVouchers(requireNotNull(offersMediator.value))
            collectFlowOffersHelper.get().applyVoucherSelection(selectedVouchers.map { it.id })
            compositeAnalyticsTracker.track(AnalyticsEvent.CollectVouchersApplied(selectedVouchers.map { it.name }))
            buttonStateMutable.postValue(ButtonState.STATE_ENABLED)
            // Navigation is posted only after the helper call and tracking finish without
            // throwing.
            navigationMutable.postValue(Defaults)
        }
    }

    fun onTermsLinkClick() {
        compositeAnalyticsTracker.track(OfferEvent.OfferTermsLinkClick)
    }
}
