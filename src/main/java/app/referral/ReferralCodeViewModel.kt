/*
 * Drives the invite-your-friends screen. Building the view model starts loading the promoter code:
 * success stores the result, publishes the code and the step-three texts, and failure publishes an
 * error. The share button reuses the stored result to get a dynamic link, then publishes subject
 * and message texts, falling back to code-only texts if the link request fails. One
 * CompositeDisposable holds every subscription until the view model is cleared.
 */
package app.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.di.checkout.RafInviteStep3Texts as InviteStep3Texts
import app.di.checkout.RafInviteStep3TextsFactory
import app.di.checkout.RafShareCodeTextsFactory
import app.di.checkout.RafShareUrlTextsFactory
import app.events.Event
import app.resources6.ResourceIdsSecondary
import app.schedulers.Schedulers
import analytics2.AnalyticsEvent
import analytics2.ScreenName as ScreenState
import analytics.CompositeAnalyticsTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import uk.co.renmerex.coremodule.loyalty.model.BeansReferral
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult
import uk.co.renmerex.uimodule.widget.ProgressButton
import usecases.AcceptTermsAndCheckPromoterCodeUseCase
import javax.inject.Inject

class ReferralCodeViewModel @Inject constructor(
        private val acceptTermsAndCheckPromoterCodeUseCase: AcceptTermsAndCheckPromoterCodeUseCase,
        private val getAndStoreRafDynamicLinkUseCase: GetAndStoreRafDynamicLink,
        private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
        private val schedulersProvider: Schedulers,
        private val getBeansInviteStep3Texts: RafInviteStep3TextsFactory,
        private val getBeansInviteShareCodeTextsUseCase: RafShareCodeTextsFactory,
        private val getBeansInviteShareUrlTextsUseCase: RafShareUrlTextsFactory
) : ViewModel() {

    /**
     * Only a successful load sets this, and requestShareLink reads it, so sharing before that load
     * succeeds fails with an uninitialized-property error.
     */
    private lateinit var referralCodeResult: ReferralCodeResult

    /**
     * Collects every subscription so onCleared can cancel in-flight requests together.
     */
    private val disposables = CompositeDisposable()

    private val mutableButtonState = MutableLiveData<ProgressButton.ButtonState>()
    val buttonState: LiveData<ProgressButton.ButtonState> = mutableButtonState

    /**
     * In the code shown, only a failed load sets this, pairing the error title and message
     * resource ids.
     */
    private val mutableStepCounter = MutableLiveData<Pair<Int, Int>>()
    val stepCounter: LiveData<Pair<Int, Int>> = mutableStepCounter

    /**
     * First is the share subject, second the message, taken from either the URL texts or the
     * code-only texts.
     */
    private val mutableShareTexts = MutableLiveData<Pair<String, String>>()
    val shareTexts: LiveData<Pair<String, String>> = mutableShareTexts

    private val mutableCloseEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = mutableCloseEvent

    private val mutableNavigateEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent: LiveData<Event<Unit>> = mutableNavigateEvent

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> = mutableError

    private val mutableReferralCode = MutableLiveData<String>()
    val referralCode: LiveData<String> = mutableReferralCode

    private val mutableInviteStep3 = MutableLiveData<InviteStep3Texts>()
    val inviteStep3: LiveData<InviteStep3Texts> = mutableInviteStep3

    /**
     * Loading starts as soon as the view model is built, before any observer attaches, and
     * LiveData keeps the latest value for late observers.
     */
    init {
        loadReferralCode()
    }

    /**
     * Public so the screen can retry, but each call adds a fresh subscription without cancelling
     * an earlier one still running.
     */
    fun loadReferralCode() {
        // setValue must run on the main thread, so callers must invoke this method from it.
        mutableLoading.setValue(true)
        disposables.add(
            acceptTermsAndCheckPromoterCodeUseCase.execute()
                .subscribeOn(schedulersProvider.io2())
                .observeOn(schedulersProvider.mainThread2())
                .subscribe(::showInviteStep3) { error ->
                    mutableLoading.setValue(false)
                    mutableError.setValue(Event(error))
                    mutableStepCounter.setValue(Pair(ResourceIdsSecondary.errorTitle, ResourceIdsSecondary.errorMessage))
                }
        )
    }

    fun onScreenViewed() {
        compositeAnalyticsTracker.trackScreen(ScreenState.InviteYourFriends)
    }

    /**
     * Tracking comes before the request, so the event is recorded even when creating the link
     * fails.
     */
    fun onShareButtonClick() {
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.RafInviteShare)
        requestShareLink()
    }

    fun onDoneClick() {
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.RafTermsConditionsLink)
        mutableNavigateEvent.setValue(Event(Unit))
    }

    /**
     * Runs on the main-thread scheduler and stores the result for later share requests before any
     * LiveData is updated.
     */
    private fun showInviteStep3(result: ReferralCodeResult) {
        mutableLoading.setValue(false)

        referralCodeResult = result

        mutableReferralCode.setValue(referralCodeResult.promoterCode)
        mutableCloseEvent.setValue(Event(Unit))
        // This throws if the result has no beans referral, after the code and close event have
        // already been published.
        postInviteStep3Texts(referralCodeResult)
    }

    private fun requestShareLink() {
        // doFinally below restores STATE_ENABLED after success, failure or disposal, so the button
        // does not stay in loading.
        mutableButtonState.setValue(ProgressButton.ButtonState.STATE_LOADING)
        disposables.addAll(
            *arrayOf(
                getAndStoreRafDynamicLinkUseCase.getOrCreateShareLink(referralCodeResult.promoterCode)
                    .subscribeOn(schedulersProvider.io2())
                    .observeOn(schedulersProvider.mainThread2())
                    .doFinally { mutableButtonState.setValue(ProgressButton.ButtonState.STATE_ENABLED) }
                    .subscribe({ shortLink ->
                        postShareUrlTexts(shortLink, referralCodeResult)
                    }, { error ->
                        // Without a link, share the plain promoter code instead
                        postShareCodeTexts(referralCodeResult)
                        timber.log.Timber.e(error)
                    })
            )
        )
    }

    private fun postShareCodeTexts(result: ReferralCodeResult) {
        // requireNotNull throws IllegalArgumentException when the result carries no beans
        // referral, and the other two text builders do the same.
        val beansReferral = requireNotNull(result.promoterReferrals.beansReferral)
        val shareTexts = getBeansInviteShareCodeTextsUseCase(beansReferral, result.promoterCode)
        mutableShareTexts.setValue(Pair(shareTexts.subject, shareTexts.message))
    }

    private fun postShareUrlTexts(shortLink: String, result: ReferralCodeResult) {
        val beansReferral = requireNotNull(result.promoterReferrals.beansReferral)
        val shareTexts = getBeansInviteShareUrlTextsUseCase(beansReferral, shortLink)
        mutableShareTexts.setValue(Pair(shareTexts.subject, shareTexts.message))
    }

    private fun postInviteStep3Texts(result: ReferralCodeResult) {
        val beansReferral = requireNotNull(result.promoterReferrals.beansReferral)
        val inviteStep3Texts = getBeansInviteStep3Texts(beansReferral)
        mutableInviteStep3.setValue(inviteStep3Texts)
    }

    /**
     * Disposing first stops pending callbacks from setting LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}

// The texts factories called as this view model calls them.
private operator fun RafInviteStep3TextsFactory.invoke(beansReferral: BeansReferral) = create(beansReferral)
private operator fun RafShareCodeTextsFactory.invoke(beansReferral: BeansReferral, promoterCode: String) =
    create(beansReferral, promoterCode)
private operator fun RafShareUrlTextsFactory.invoke(beansReferral: BeansReferral, url: String) = create(beansReferral, url)
