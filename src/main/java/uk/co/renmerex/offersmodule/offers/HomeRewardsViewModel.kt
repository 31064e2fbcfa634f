/*
 * Drives the rewards list screen. It streams stored offers, sorts them and merges them with the
 * user's voucher toggles and codes, then turns clicks into redeem, share and reward-code calls
 * whose outcomes surface as LiveData state and one-shot events. Construction tracks a pop-up view,
 * watches stored reward-accepted notification IDs, sets the title and starts collecting offers.
 * The first offers emission triggers one remote refresh, and later ones come from onResume,
 * refreshOffers and refreshVouchers. Voucher items, share eligibility and redemption input are all
 * read back from offersList. Loading and error signals go to refresh indicators when offers are
 * shown and to full-screen ones otherwise.
 */
package uk.co.renmerex.offersmodule.offers

import android.app.NotificationManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import analytics.CommonEvent
import analytics.CompositeAnalyticsTracker
import app.store2.Defaults as EmptyEvent
import app.obnotia.VoucherStatus
import app.events.Event
import app.usecase2.RequestRefreshOffersUseCase
import app.offers.event.OfferEvent
import app.offers.event.PopUpView as PopUpViewEvent
import app.offers.usecase.AcceptRewardVoucherUseCase
import app.offers.usecase.GetShareRewardsDynamicLinkUseCase
import app.offers.usecase.OffersListUseCase as GetYourOffersItemsFlowUseCase
import app.offers.usecase.LastTimeOffersViewedUpdater
import app.offers.usecase.VoucherItemSorter as PromotionalVoucherTopListUseCase
import app.offers.usecase.RefreshVouchersUseCase
import app.offers.usecase.SharableVoucherSelectionUseCase
import app.offers.usecase.ShareRewardsAndFetchReferralAndShareCodesUseCase
import app.offers.usecase.ShareRewardsShareTexts
import app.offers.usecase.ShareTextsBuilder
import app.offers.usecase.VoucherItemEligibility
import app.offers.usecase.GetSelectedOffersUseCase as VoucherItemSelectionUseCase
import app.offers2.ErrorMessageMapper
import app.offers2.OfferListMapper
import app.offers2.ThrowableToErrorMapper
import app.onboarding.OnboardingFactory
import app.onboarding.OnboardingType
import resources.R
import rewards.RewardItem
import app.storage.RewardAcceptedNotificationIdsStorage
import storage.ShareRewardsPopupStorage as RewardsPopupStorage
import app.storage.GiftOnboardingStorage as ShareGiftOnboardingStorage
import app.resources2.StringProvider
import app.voucher.VoucherRedeemer as OptInOrOutVouchersUseCase

import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.uimodule.dialog.DialogConfig as DialogType
import uk.co.renmerex.uimodule.widget.ProgressButton

/**
 * Screen state for the rewards list. Most output is exposed as LiveData wrapped in Event so a
 * one-shot signal (error, navigation, dialog) is consumed once and not replayed after a
 * configuration change. The dagger.Lazy dependencies are resolved through get() only at the moment they
 * are used.
 */
class HomeRewardsViewModel(
    private val getYourOffersItemsFlowUseCase: GetYourOffersItemsFlowUseCase,
    private val requestRefreshOffersUseCase: RequestRefreshOffersUseCase,
    private val optInOrOutVouchersUseCase: OptInOrOutVouchersUseCase,
    private val voucherItemSelectionUseCase: VoucherItemSelectionUseCase,
    private val promotionalVoucherTopListUseCase: PromotionalVoucherTopListUseCase,
    private val setLastTimeOnOffersScreenUseCase: LastTimeOffersViewedUpdater,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val yourOffersEventErrorCodeMapper: ErrorMessageMapper,
    private val setupType: SetupType,
    private val shareRewardsAndFetchReferralAndShareCodesUseCase: dagger.Lazy<ShareRewardsAndFetchReferralAndShareCodesUseCase>,
    private val getSelectedShareableVouchersDataUseCase: dagger.Lazy<SharableVoucherSelectionUseCase>,
    private val getShareRewardsDynamicLinkUseCase: dagger.Lazy<GetShareRewardsDynamicLinkUseCase>,
    private val shareGiftOnboardingStorage: ShareGiftOnboardingStorage,
    private val getDefaultOnboardingUseCase: OnboardingFactory,
    private val getShareRewardsTextUseCase: dagger.Lazy<ShareTextsBuilder>,
    private val rewardsPopupStorage: RewardsPopupStorage,
    private val acceptRewardVoucherUseCase: AcceptRewardVoucherUseCase,
    private val refreshVouchersUseCase: RefreshVouchersUseCase,
    private val rewardAcceptedNotificationIdsStorage: RewardAcceptedNotificationIdsStorage,
    private val notificationManager: NotificationManager,
    private val shareRewardsErrorPopupMapper: ThrowableToErrorMapper,
    private val canShowShareGiftOnboarding: Boolean,
    private val isValidShareableVoucherUseCase: VoucherItemEligibility,
    private val yourOffersItemToVoucherItemMapper: OfferListMapper,
    private val stringProvider: dagger.Lazy<StringProvider>
) : ViewModel() {

    // Chooses the title set in init, and only UK_SETUP builds isShareEnabled.
    enum class SetupType {
        UK_SETUP,
        CEX_SETUP
    }

    // Destinations sent once each through navigation; navigateToAboutOffers and navigateToQrCode
    // post the first two.
    enum class NavigationTarget {
        TO_ABOUT_OFFERS_ACTIVITY,
        TO_QR_CODE_ACTIVITY,
        FINISH
    }

    // Becomes true once the first stored-offers emission has started a remote refresh. Until then
    // onResume does nothing.
    private var initialLoadDone = false

    // Latest list passed to setUkVoucherItems. A non-null value lets onCtaButtonClick take the UK
    // redeem path.
    private val allVouchers = MutableLiveData<List<RewardItem.VoucherItem>>()

    // Keeps only the most recent single toggle as (item, enabled), and each call overwrites the
    // previous one.
    private val selectedVoucherItems = MutableLiveData<Pair<RewardItem.VoucherItem, Boolean>>()

    // A non-null value here or in cexCodes sends onCtaButtonClick down the CEX path, which is
    // checked before the UK one.
    private val cexVoucherToggle = MutableLiveData<Pair<RewardItem.CexVoucherItem, Boolean>>()

    private val cexCodes = MutableLiveData<List<RewardItem.CexMultipleRewardItem.Code>>()

    // Sorted list from the stored-offers flow, before offersList applies the selection state.
    private val offersListLiveData = MutableLiveData<List<RewardItem>>()

    // Recomputes the selection state of the offers whenever any of the inputs changes
    private val offersList = MediatorLiveData<List<RewardItem>>().apply {
        // A new list is combined with the current toggle and vouchers. Each source uses postValue,
        // so the result lands later on the main thread, and value read inside another source's
        // callback is the last list already applied.
        addSource(offersListLiveData) { list ->
            postValue(voucherItemSelectionUseCase.getSelectedOffers(selectedVoucherItems.value, allVouchers.value, list))
        }
        addSource(selectedVoucherItems) { toggle ->
            postValue(voucherItemSelectionUseCase.getSelectedOffers(toggle, allVouchers.value, value))
        }
        addSource(allVouchers) { vouchers ->
            postValue(voucherItemSelectionUseCase.getSelectedOffers(selectedVoucherItems.value, vouchers, value))
        }
        // The CEX inputs pass null for the UK toggle and voucher list, so only the CEX toggle and
        // codes are applied to the current list.
        addSource(cexVoucherToggle) { toggle ->
            postValue(voucherItemSelectionUseCase.getSelectedOffers(null, null, value, toggle, cexCodes.value))
        }
        addSource(cexCodes) { codes ->
            postValue(voucherItemSelectionUseCase.getSelectedOffers(null, null, value, cexVoucherToggle.value, codes))
        }
    }

    val yourOffersItems: LiveData<List<RewardItem>> = offersList

    private val _isOffersEmpty = MutableLiveData<Boolean>()

    val isOffersEmpty: LiveData<Boolean> = _isOffersEmpty

    private val _refreshErrorEvent = MutableLiveData<Event<Boolean>>()

    val refreshErrorEvent: LiveData<Event<Boolean>> = _refreshErrorEvent

    private val _loadErrorEvent = MutableLiveData<Event<Boolean>>()

    val loadErrorEvent: LiveData<Event<Boolean>> = _loadErrorEvent

    private val _messageResEvent = MutableLiveData<Event<Int>>()

    val messageResEvent: LiveData<Event<Int>> = _messageResEvent

    // Carries throwables from refresh failures (through postError) and mapped errors from sharing,
    // reward codes and the share info check.
    private val messageEvents = MutableLiveData<Event<Throwable>>()

    val errors: LiveData<Event<Throwable>> = messageEvents

    private val errorEvents = MutableLiveData<Event<Int>>()

    val errorResEvents: LiveData<Event<Int>> = errorEvents

    private val alertEvents = MutableLiveData<Event<Pair<Int, String>>>()

    val alerts: LiveData<Event<Pair<Int, String>>> = alertEvents

    private val _isLoading = MutableLiveData<Boolean>()

    val isLoading: LiveData<Boolean> = _isLoading

    private val ctaButtonState = MutableLiveData<ProgressButton.ButtonState>()

    val ctaButtonStateLiveData: LiveData<ProgressButton.ButtonState> = ctaButtonState

    private val _titleRes = MutableLiveData<Int>()

    val titleRes: LiveData<Int> = _titleRes

    private val _submitButtonState = MutableLiveData<ProgressButton.ButtonState>()

    val submitButtonState: LiveData<ProgressButton.ButtonState> = _submitButtonState

    private val _rewardCodeAcceptedEvent = MutableLiveData<Event<EmptyEvent>>()

    val rewardCodeAcceptedEvent: LiveData<Event<EmptyEvent>> = _rewardCodeAcceptedEvent

    private val _isRefreshing = MutableLiveData<Boolean>()

    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val navigationEvents = MutableLiveData<Event<NavigationTarget>>()

    val navigation: LiveData<Event<NavigationTarget>> = navigationEvents

    // Starts false and stays false until offersList has a value and setupOffers has counted its
    // eligible vouchers.
    private val _hasShareableRewards = MutableLiveData<Boolean>(false)

    val hasShareableRewards: LiveData<Boolean> = _hasShareableRewards

    private val onboardingEvents = MutableLiveData<Event<Onboarding>>()

    val onboarding: LiveData<Event<Onboarding>> = onboardingEvents

    private val _shareTexts = MutableLiveData<ShareRewardsShareTexts>()

    val shareTexts: LiveData<ShareRewardsShareTexts> = _shareTexts

    private val dialogState = MutableLiveData<DialogType>()

    val dialog: LiveData<DialogType> = dialogState

    // Only available for the UK setup
    val isShareEnabled: LiveData<Boolean>? =
        offersList.takeIf { setupType == SetupType.UK_SETUP }?.map { getSelectedShareableVouchersData().hasValidSharableVoucherSelection }

    // The title is set synchronously from setupType. setupOffers launches its observers before
    // getOffersItems begins collecting offers.
    init {
        setupOffers()
        if (setupType == SetupType.CEX_SETUP) {
            _titleRes.value = R.string.your_rewards_title_cex
        } else {
            _titleRes.value = R.string.your_rewards_title
        }
        getOffersItems()
    }

    private fun navigateToQrCode() {
        navigationEvents.value = Event(NavigationTarget.TO_QR_CODE_ACTIVITY)
    }

    private fun postError(e: Throwable) {
        messageEvents.value = Event(e)
    }

    // Reads the selection-applied list. Null and empty both count as no offers, which routes
    // loading and errors to the full-screen indicators.
    private fun hasOffers(): Boolean {
        return !yourOffersItems.value.isNullOrEmpty()
    }

    private fun setLastTimeOnOffersScreen() {
        setLastTimeOnOffersScreenUseCase.markOffersViewed()
    }

    // Runs once from init. Both coroutines live until the ViewModel is cleared, and they log any
    // failure with Timber instead of surfacing it.
    private fun setupOffers() {
        compositeAnalyticsTracker.trackView(PopUpViewEvent.YourRewardsPopUp)
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> timber.log.Timber.e(e) }) {
            // Empty ID sets are skipped, so only stored IDs open the dialog. For IDs {7, 9}: the
            // accepted dialog shows, notifications 7 and 9 are cancelled, storage is cleared, and
            // vouchers refresh without a loading indicator.
            rewardAcceptedNotificationIdsStorage.observeIds()
                .filter { it.isNotEmpty() }
                .collectLatest { ids ->
                    dialogState.value = DialogType.REWARD_ACCEPTED_DIALOG
                    compositeAnalyticsTracker.trackView(PopUpViewEvent.RewardAcceptedPopUp)
                    ids.forEach { notificationManager.cancel(it.toInt()) }
                    rewardAcceptedNotificationIdsStorage.clear()
                    refreshVouchers(false)
                }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> timber.log.Timber.e(e) }) {
            // The map lambda ignores its argument and reads offersList.value through
            // getVoucherItems. Each new list is flattened to voucher items and filtered by
            // eligibility, and one eligible voucher is enough to post true.
            offersList.map {
                (getVoucherItems() ?: emptyList()).filter { isValidShareableVoucherUseCase.isEligible(it) }
            }.asFlow().collectLatest { shareableVouchers ->
                _hasShareableRewards.postValue(shareableVouchers.isNotEmpty())
            }
        }
        // The share-and-gift onboarding is emitted only when it hasn't been displayed and the
        // constructor flag allows it. Nothing here marks it as displayed.
        if (!shareGiftOnboardingStorage.isShareGiftOnboardingDisplayed && canShowShareGiftOnboarding) {
            onboardingEvents.value = Event(getDefaultOnboardingUseCase.createOnboarding(OnboardingType.SHARE_AND_GIFT))
        }
    }

    // Called from onShareClick once the how-to pop-up has been seen. The steps run in order: check
    // the selection, register the share and fetch referral and share codes, build a link from the
    // share code and promoter code, then build the texts. Any thrown error reaches the handler,
    // which stops the refresh indicator and posts a mapped error.
    private fun shareRewards() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            setLoadingState(true, false)
            messageEvents.value = Event(shareRewardsErrorPopupMapper.map(e))
            timber.log.Timber.e(e, javaClass.name + ": Error when sharing vouchers")
        }) {
            // Always passes true, so sharing drives isRefreshing and never the full-screen loader.
            setLoadingState(true, true)
            val data = getSelectedShareableVouchersData()
            // An invalid selection stops here. If errorToShow is null, only the indicator is
            // cleared.
            if (!data.hasValidSharableVoucherSelection) {
                data.errorToShow?.let { messageEvents.value = Event(shareRewardsErrorPopupMapper.map(it)) }
                setLoadingState(true, false)
                return@launch
            }
            val (referralCodeResult, shareCode) =
                shareRewardsAndFetchReferralAndShareCodesUseCase.get().execute(data.selectedSharableVouchers)
            val link = getShareRewardsDynamicLinkUseCase.get().execute(shareCode, referralCodeResult.promoterCode)
            _shareTexts.value = getShareRewardsTextUseCase.get().buildShareTexts(referralCodeResult, link to shareCode)
            setLoadingState(true, false)
        }
    }

    // With offers on screen the refresh error event fires, otherwise the load error event.
    // refreshOffers sends false to clear whichever one applies.
    private fun setErrorState(hasOffers: Boolean, isError: Boolean) {
        if (hasOffers) {
            _refreshErrorEvent.value = Event(isError)
        } else {
            _loadErrorEvent.value = Event(isError)
        }
    }

    // Same routing as setErrorState: isRefreshing when offers are shown, isLoading for an empty
    // screen.
    private fun setLoadingState(hasOffers: Boolean, isLoading: Boolean) {
        if (hasOffers) {
            _isRefreshing.value = isLoading
        } else {
            _isLoading.value = isLoading
        }
    }

    // Each reward item maps to a list of voucher items, and the lists are flattened into one. For
    // example, items mapping to [A] and [B, C] give [A, B, C]. Returns null, not empty, while
    // offersList has no value.
    private fun getVoucherItems(): List<RewardItem.VoucherItem>? {
        return offersList.value?.map { yourOffersItemToVoucherItemMapper.map(it) }?.flatten()
    }

    // The refresh call's result isn't read here, because the list shown comes only from the
    // stored-offers flow. A failure sets the error state and posts the throwable. The loading flag
    // is reset in both cases because the catch doesn't rethrow.
    private fun getOffers(hasOffers: Boolean) {
        viewModelScope.launch {
            try {
                setLoadingState(hasOffers, true)
                requestRefreshOffersUseCase.execute()
            } catch (e: Exception) {
                setErrorState(hasOffers, true)
                timber.log.Timber.e("Failed to get list of active offers")
                postError(e)
            }
            setLoadingState(hasOffers, false)
        }
    }

    // Collects stored offers in viewModelScope, and distinctUntilChanged skips repeated equal
    // lists. Each new list sets isOffersEmpty from the unsorted items, is then sorted and
    // published, and marks the screen viewed. An upstream error is logged, and as with any Flow
    // catch, collection then ends.
    private fun getOffersItems() {
        getYourOffersItemsFlowUseCase.execute()
            .distinctUntilChanged()
            .onEach { items ->
                _isOffersEmpty.value = items.isEmpty()
                val list = promotionalVoucherTopListUseCase.sort(items)
                offersListLiveData.value = list
                setLastTimeOnOffersScreen()
                // Only the first emission calls getOffers, with hasOffers taken from that list, so
                // an empty first list uses the full-screen loader.
                if (!initialLoadDone) {
                    getOffers(list.isNotEmpty())
                    initialLoadDone = true
                }
            }
            .catch { timber.log.Timber.e(it, "Stored offers error") }
            .launchIn(viewModelScope)
    }

    // Recomputed on every call from the current flattened voucher items, so it follows the latest
    // toggles. isShareEnabled, shareRewards and onShareInfoClick all use it.
    private fun getSelectedShareableVouchersData(): SharableVoucherSelectionUseCase.SelectedSharableVouchersData {
        return getSelectedShareableVouchersDataUseCase.get().selectSharableVouchers(getVoucherItems())
    }

    fun navigateToAboutOffers() {
        navigationEvents.value = Event(NavigationTarget.TO_ABOUT_OFFERS_ACTIVITY)
    }

    // Empty codes are ignored, and the rest are trimmed: " AB12 " becomes "AB12". The button shows
    // loading until the accept call succeeds. Then the manual-entry dialog, analytics and
    // rewardCodeAcceptedEvent follow. A failure posts a mapped error and re-enables the button.
    fun handleRewardClickSubmit(rewardCode: String) {
        if (rewardCode.isNotEmpty()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, e ->
                messageEvents.value = Event(shareRewardsErrorPopupMapper.map(e))
                timber.log.Timber.e(e, javaClass.name + ": Error applying reward")
                _submitButtonState.value = ProgressButton.ButtonState.STATE_ENABLED
            }) {
                _submitButtonState.value = ProgressButton.ButtonState.STATE_LOADING
                acceptRewardVoucherUseCase.execute(AcceptRewardVoucherUseCase.AcceptVouchersArgs(false, rewardCode.trim()))
                dialogState.value = DialogType.REWARD_RECEIVED_MANUAL_ENTRY_DIALOG
                compositeAnalyticsTracker.trackView(CommonEvent.RewardCodeApplied)
                _submitButtonState.value = ProgressButton.ButtonState.STATE_ENABLED
                _rewardCodeAcceptedEvent.value = Event(EmptyEvent)
            }
        }
    }

    // Feeds the CEX branch of offersList and selects the CEX redeem path on the next CTA click.
    fun setCexVoucherToggle(cexVoucherItem: RewardItem.CexVoucherItem, isEnabled: Boolean) {
        cexVoucherToggle.value = Pair(cexVoucherItem, isEnabled)
    }

    // Sets loading first, and every exit re-enables the button. Errors other than
    // TooManyRewardsSelectedException go to the handler, which tracks ApplyOfferFailure with a
    // mapped code and posts the opt-in error string. With no CEX or UK input set, it just
    // re-enables the button and goes to the QR code screen.
    fun onCtaButtonClick() {
        ctaButtonState.value = ProgressButton.ButtonState.STATE_LOADING
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            compositeAnalyticsTracker.trackEvent(OfferEvent.ApplyOfferFailure(yourOffersEventErrorCodeMapper.map(e)))
            ctaButtonState.value = ProgressButton.ButtonState.STATE_ENABLED
            errorEvents.value = Event(R.string.opt_in_rewards_error)
        }) {
            // The CEX path is taken when either CEX input has a value, and it redeems the whole
            // selection-applied list.
            if (cexVoucherToggle.value != null || cexCodes.value != null) {
                try {
                    optInOrOutVouchersUseCase.redeemVouchers(offersList.value ?: emptyList())
                    ctaButtonState.value = ProgressButton.ButtonState.STATE_ENABLED
                    navigateToQrCode()
                } catch (e: TooManyRewardsSelectedException) {
                    // Too many selected rewards shows an alert, with the message resolved now
                    // through stringProvider, and skips navigation.
                    ctaButtonState.value = ProgressButton.ButtonState.STATE_ENABLED
                    alertEvents.value = Event(
                        Pair(
                            R.string.too_many_rewards_title,
                            stringProvider.get().getString(R.string.too_many_rewards_message)
                        )
                    )
                }
                return@launch
            }
            if (allVouchers.value != null || selectedVoucherItems.value != null) {
                // Only the last toggle is checked. Turning on a gifting-only voucher shows an
                // alert and stops without redeeming or navigating.
                selectedVoucherItems.value?.let { (voucherItem, isEnabled) ->
                    // Gifting-only rewards can't be selected for use in store
                    if (isEnabled && voucherItem.status == VoucherStatus.GIFTING_ONLY) {
                        alertEvents.value = Event(
                            Pair(
                                R.string.gifting_only_reward_title,
                                stringProvider.get().getString(R.string.gifting_only_reward_message, voucherItem.name)
                            )
                        )
                        // Analytics gets the toggled item plus allVouchers, split by status.
                        // Toggled A (gifting-only) with allVouchers [B gifting-only, C] gives
                        // gifting "A, B" and others "C". The toggled item is listed twice if it is
                        // also in allVouchers.
                        val vouchers = mutableListOf(voucherItem)
                        vouchers.addAll(allVouchers.value ?: emptyList())
                        val (giftingOnlyVouchers, otherVouchers) =
                            vouchers.partition { it.status == VoucherStatus.GIFTING_ONLY }
                        compositeAnalyticsTracker.trackView(
                            PopUpViewEvent.RewardCannotBeUsedAtTillPopUp(
                                otherVouchers.joinToString { it.name },
                                giftingOnlyVouchers.joinToString { it.name }
                            )
                        )
                        ctaButtonState.value = ProgressButton.ButtonState.STATE_ENABLED
                        return@launch
                    }
                }
                // Redemption uses items flattened from offersList, which already carry the
                // toggles. A null result skips redeeming but still navigates.
                val voucherItems = getVoucherItems()
                if (voucherItems != null) {
                    optInOrOutVouchersUseCase.redeemVouchers(voucherItems)
                    // Success is tracked only for a non-empty list when the last toggle was on or
                    // allVouchers has entries. It names only the opted-in vouchers.
                    if (voucherItems.isNotEmpty() &&
                        (selectedVoucherItems.value?.second == true || !allVouchers.value.isNullOrEmpty())
                    ) {
                        compositeAnalyticsTracker.trackEvent(
                            OfferEvent.ApplyOfferSuccess(voucherItems.filter { it.isOptedIn }.joinToString { it.name })
                        )
                    }
                }
            }
            ctaButtonState.value = ProgressButton.ButtonState.STATE_ENABLED
            navigateToQrCode()
        }
    }

    // A non-shareable message is shown first, as an alert. Otherwise any selection error is mapped
    // and posted. With neither, only the click is tracked.
    fun onShareInfoClick() {
        compositeAnalyticsTracker.trackEvent(OfferEvent.ShareInfoClick)
        val data = getSelectedShareableVouchersData()
        val message = data.nonShareableVoucherErrorMessage
        if (message != null) {
            alertEvents.value = Event(Pair(R.string.share_rewards_title, message))
        } else {
            data.errorToShow?.let { messageEvents.value = Event(shareRewardsErrorPopupMapper.map(it)) }
        }
    }

    // Feeds the CEX branch of offersList and, once set, makes CTA clicks take the CEX path.
    fun setCexCodes(cexCodes: List<RewardItem.CexMultipleRewardItem.Code>) {
        this.cexCodes.value = cexCodes
    }

    // Replaces the whole UK voucher list used by offersList and by the gifting-only analytics
    // split.
    fun setUkVoucherItems(voucherItems: List<RewardItem.VoucherItem>) {
        allVouchers.value = voucherItems
    }

    // Clears the current error event, then refetches. Both calls read hasOffers back to back, so
    // they pick the same indicator.
    fun refreshOffers() {
        setErrorState(hasOffers(), false)
        getOffers(hasOffers())
    }

    // The first click shows the how-to dialog and records that it was shown. Only later clicks
    // share.
    fun onShareClick() {
        compositeAnalyticsTracker.trackEvent(OfferEvent.GiftARewardButtonClick)
        if (rewardsPopupStorage.isPopupDisplayed()) {
            shareRewards()
        } else {
            dialogState.value = DialogType.REWARD_SHARE_DIALOG
            rewardsPopupStorage.setPopupDisplayed(true)
            compositeAnalyticsTracker.trackView(PopUpViewEvent.GiftingHowToPopUp)
        }
    }

    // Records one toggle, which offersList applies and onCtaButtonClick checks for gifting-only
    // status.
    fun setVoucherItemToggle(voucherItem: RewardItem.VoucherItem, isEnabled: Boolean) {
        selectedVoucherItems.value = Pair(voucherItem, isEnabled)
    }

    // Skipped until the first emission has made its own refresh request, so the initial load isn't
    // requested twice.
    fun onResume() {
        if (initialLoadDone) {
            getOffers(hasOffers())
        }
    }

    // hadOffers is captured before the refresh, so the indicator switched on is the one switched
    // off even if the list changes meanwhile. Error routing instead rereads hasOffers after the
    // failure. With showLoading false, as from the reward-accepted observer, nothing is switched
    // on, but the final reset still runs.
    fun refreshVouchers(showLoading: Boolean = true) {
        viewModelScope.launch {
            val hadOffers = hasOffers()
            if (showLoading) {
                setLoadingState(hadOffers, true)
            }
            try {
                refreshVouchersUseCase.refresh()
            } catch (e: Throwable) {
                setErrorState(hasOffers(), true)
                timber.log.Timber.e("Failed to get list of active offers")
                postError(e)
            }
            setLoadingState(hadOffers, false)
        }
    }

    // Only records the terms-link click for analytics.
    fun onInfoClick() {
        compositeAnalyticsTracker.trackEvent(OfferEvent.OfferTermsLinkClick)
    }
}
