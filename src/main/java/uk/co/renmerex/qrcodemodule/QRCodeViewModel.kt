/*
 * Drives the member's code screen through one consumer of viewStateFlow and the observers of
 * footerBannerLiveData. initialise sends the card number, wallet and QR code states, and with
 * offers enabled it starts one collection of the stored offers, which keeps optedInOffers current.
 * onLoadFooterBannerOffers needs onFooterBannerEnabled to have been called first, and it picks
 * bannerOffer. onRewardSelect then acts on that offer and on optedInOffers, and a successful
 * opt-in calls refreshOffers to request new offers. Coroutines run on viewModelScope's main-thread
 * dispatcher, which lets post set the LiveData value directly.
 */
package uk.co.renmerex.qrcodemodule

import analytics.AnalyticsEvent2
import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activeoffer.ActiveOffer
import app.di3.ActiveOffersSource
import app.di3.AsyncStringSource
import app.di3.QrCodeGenerator
import app.events.Event
import app.schedulers.Schedulers
import app.storage.SessionStorage
import app.usecase.OrderFlowUseCase
import app.usecase2.IsOffersEnabledUseCase
import app.usecase2.RequestRefreshOffersUseCase
import app.voucher.VoucherRemover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.uimodule.widget.ProgressButton

/**
 * The member's code screen: the card number and its QR code, the offers the member has opted in
 * to, and a footer banner offering a free drink, birthday cake or treat drop voucher not yet
 * opted in to. View states go out in order through [viewStateFlow]; footer banner actions through
 * [footerBannerLiveData], each handled once.
 */
class QRCodeViewModel(
    private val schedulersProvider: Schedulers,
    private val tracker: CompositeAnalyticsTracker,
    private val qrCodeGenerator: QrCodeGenerator,
    private val requestRefreshOffersUseCase: RequestRefreshOffersUseCase,
    private val getStoredActiveOffersUseCase: ActiveOffersSource,
    private val isOffersEnabledUseCase: IsOffersEnabledUseCase,
    private val nonOptedInFooterBannerVouchersUseCase: OrderFlowUseCase,
    private val optInVoucherUseCase: VoucherRemover,
    private val cardNumberStorage: SessionStorage,
    private val showUserCardNumber: Boolean,
    private val getQRCodeContentUseCase: AsyncStringSource,
    private val isGooglePaymentsEnabled: Boolean,
    private val showNoOffersView: Boolean,
    private val qrCodeSize: Int,
) : ViewModel() {

    /**
     * The channel is unlimited, so send never suspends; receiveAsFlow gives each state to one
     * collector, in the order sent.
     */
    private val viewStates = Channel<ViewState>(Channel.UNLIMITED)
    val viewStateFlow: Flow<ViewState> = viewStates.receiveAsFlow()

    private val footerBanner = MutableLiveData<Event<FooterState>>()
    val footerBannerLiveData: LiveData<Event<FooterState>> = footerBanner

    /**
     * Stays false until onFooterBannerEnabled(true) is called, so the banner is hidden by default.
     */
    private var footerBannerEnabled = false
    /**
     * Non-null once offers are being collected; initialise checks it so a second call does not
     * start another collection.
     */
    private var offersJob: Job? = null
    /**
     * The last collected opted-in offers; empty until the first emission.
     */
    private var optedInOffers: List<ActiveOffer> = emptyList()
    /**
     * The voucher the banner currently offers; onRewardSelect does nothing while this is null.
     */
    private var bannerOffer: ActiveOffer? = null

    /** Shows the card number, its QR code and the wallet button, and starts watching the offers. */
    fun initialise() {
        viewModelScope.launch {
            val cardNumber = cardNumberStorage.cardNumber
            viewStates.send(ViewState.ShowCardNumber(cardNumber, showUserCardNumber))
            viewStates.send(ViewState.ShowGPay(isGooglePaymentsEnabled))
            val content = getQRCodeContentUseCase.load()
            // Encoding runs on Dispatchers.Default, so ShowQrCode can arrive after the offer
            // states sent below.
            val qrCode = withContext(Dispatchers.Default) { qrCodeGenerator.encodeQr(content, qrCodeSize) }
            viewStates.send(ViewState.ShowQrCode(qrCode))
        }
        // With offers off, no collection starts, and refreshOffers returns at once as well.
        if (!isOffersEnabledUseCase.execute()) {
            viewStates.trySend(ViewState.HideOffers)
        } else if (offersJob == null) {
            observeOffers()
        }
    }

    private fun observeOffers() {
        viewStates.trySend(ViewState.ShowLoadingOffers)
        viewStates.trySend(ViewState.ShowLoading(true))
        offersJob = viewModelScope.launch {
            getStoredActiveOffersUseCase.execute()
                .catch {
                    viewStates.send(ViewState.ShowLoading(false))
                    viewStates.send(ViewState.ShowBottomError(true))
                }
                .collect { offers ->
                    viewStates.send(ViewState.ShowLoading(false))
                    viewStates.send(ViewState.ShowBottomError(false))
                    // Example: offers A opted in and B not gives ShowOffers([A]) then
                    // ShowVoucherOffers. Only B gives ShowNoOptedInOffers(false) then
                    // ShowNoOffers. No offers at all, with showNoOffersView set, gives
                    // ShowNoOptedInOffers(true).
                    optedInOffers = offers.filter { it.optIn }
                    if (optedInOffers.isEmpty()) {
                        viewStates.send(ViewState.ShowNoOptedInOffers(offers.isEmpty() && showNoOffersView))
                        viewStates.send(ViewState.ShowNoOffers)
                    } else {
                        viewStates.send(ViewState.ShowOffers(optedInOffers))
                        viewStates.send(ViewState.ShowVoucherOffers)
                    }
                }
        }
    }

    /** Asks the server for the latest offers; a failure shows the banner error. */
    fun refreshOffers() {
        if (!isOffersEnabledUseCase.execute()) return
        viewModelScope.launch {
            // The banner error is cleared first, so an earlier failure does not stay on screen
            // during the retry.
            viewStates.send(ViewState.ShowBannerError(false))
            viewStates.send(ViewState.ShowRefreshing(true))
            // Any exception from the request counts as a failure and is reported only through
            // ShowBannerError.
            val failed = runCatching { requestRefreshOffersUseCase.execute() }.isFailure
            viewStates.send(ViewState.ShowRefreshing(false))
            if (failed) viewStates.send(ViewState.ShowBannerError(true))
        }
    }

    fun onFooterBannerEnabled(enabled: Boolean) {
        footerBannerEnabled = enabled
    }

    /**
     * Offers the first voucher not yet opted in to, free drinks before birthday cakes before treat
     * drops; with the banner off or nothing to offer, the banner is hidden.
     */
    fun onLoadFooterBannerOffers() {
        if (!footerBannerEnabled) {
            post(FooterState.Hidden)
            return
        }
        viewModelScope.launch {
            // Only the first emission is used; an exception, or a flow that ends without emitting,
            // gives null and hides the banner.
            val groups = runCatching { nonOptedInFooterBannerVouchersUseCase.execute().firstOrNull() }.getOrNull()
            // Example: no free drinks and birthday vouchers B1 and B2 picks BIRTHDAY_CAKE with B1;
            // only redeemables picks TREAT_DROP, whose banner text resource is null.
            val (rewardType, offer) = when {
                groups == null -> null to null
                groups.freeDrinks.isNotEmpty() -> RewardType.FREE_DRINK to groups.freeDrinks.first()
                groups.birthday.isNotEmpty() -> RewardType.BIRTHDAY_CAKE to groups.birthday.first()
                groups.redeemables.isNotEmpty() -> RewardType.TREAT_DROP to groups.redeemables.first()
                else -> null to null
            }
            // Set even when null, so an offer from an earlier load cannot be opted in to after the
            // banner is hidden.
            bannerOffer = offer
            if (rewardType == null) {
                post(FooterState.Hidden)
            } else {
                post(FooterState.ShowRewardBanner(rewardType, rewardType.textResId))
            }
        }
    }

    /**
     * Opts in to the banner's voucher. With an offer already opted in, the dialog saying only one
     * offer can be added is shown instead.
     */
    fun onRewardSelect(rewardType: RewardType) {
        val offer = bannerOffer ?: return
        // optedInOffers is the last collected list, so before the first emission this check
        // passes.
        if (optedInOffers.isNotEmpty()) {
            post(FooterState.Ready)
            return
        }
        // The button shows progress until the call ends, and it is re-enabled whether the call
        // succeeded or not.
        post(FooterState.SetRewardButtonState(ProgressButton.ButtonState.STATE_LOADING))
        viewModelScope.launch {
            // bannerOffer is kept on failure, so a later tap tries the same voucher.
            val added = runCatching { optInVoucherUseCase.removeVoucher(offer.id) }.isSuccess
            post(FooterState.SetRewardButtonState(ProgressButton.ButtonState.STATE_ENABLED))
            if (added) {
                bannerOffer = null
                // Hidden and then Dismissed are posted in turn; an active observer receives both,
                // but an inactive one gets only Dismissed, since LiveData keeps only the latest
                // value.
                post(FooterState.Hidden)
                post(FooterState.Dismissed)
                refreshOffers()
            } else {
                post(FooterState.ShowError)
            }
        }
    }

    fun onTermsRefreshing() = post(FooterState.Refreshing)

    fun onSaveToAndroidPayClick() = post(FooterState.ShowWallet)

    fun onTrackWalletClicked() = tracker.trackEvent(SaveToWalletTapped)

    /**
     * Sets the value directly, which LiveData allows only on the main thread, where
     * viewModelScope's coroutines also run.
     */
    private fun post(state: FooterState) {
        footerBanner.value = Event(state)
    }

    private object SaveToWalletTapped : AnalyticsEvent2 {
        override val value = "qr_code_save_to_wallet"
        override val params = emptyMap<String, Any>()
    }

    sealed interface ViewState {
        object ShowLoadingOffers : ViewState
        object HideOffers : ViewState
        data class ShowLoading(val show: Boolean) : ViewState
        data class ShowNoOptedInOffers(val shouldShowNoOffers: Boolean) : ViewState
        data class ShowOffers(val optedInOffers: List<ActiveOffer>) : ViewState
        data class ShowCardNumber(val cardNumber: String, val show: Boolean) : ViewState
        data class ShowGPay(val show: Boolean) : ViewState
        class ShowQrCode(val qrCode: IntArray) : ViewState
        data class ShowBannerError(val show: Boolean) : ViewState
        data class ShowBottomError(val show: Boolean) : ViewState
        data class ShowRefreshing(val show: Boolean) : ViewState
        object ShowNoOffers : ViewState
        object ShowVoucherOffers : ViewState
    }

    sealed interface FooterState {
        object ShowWallet : FooterState
        data class SetRewardButtonState(val buttonState: ProgressButton.ButtonState) : FooterState
        data class ShowRewardBanner(val rewardType: RewardType, val textResId: Int?) : FooterState
        object ShowError : FooterState
        object Ready : FooterState
        object Hidden : FooterState
        object Dismissed : FooterState
        object Refreshing : FooterState
    }

    /** Nothing to show: the state before any other. */
    object Empty : ViewState, FooterState

    companion object {
        enum class RewardType(val textResId: Int?) {
            TREAT_DROP(null),
            FREE_DRINK(R.string.qr_free_drink_banner),
            BIRTHDAY_CAKE(R.string.qr_birthday_cake_banner),
        }
    }
}
