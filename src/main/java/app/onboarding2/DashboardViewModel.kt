/*
 * Backs a dashboard screen by keeping one StateStore of DashboardState and exposing it to the UI.
 * The init block subscribes to several Rx streams (dashboard, card, games, stored offers,
 * marketing preferences, content cards) and turns each emission into a store action. The store's
 * state stream is copied into _uiState, and the public LiveData fields are derived from it with
 * map and distinctUntilChanged, so observers only see changed values. User-driven methods either
 * dispatch actions, start Rx work held in one CompositeDisposable, launch coroutines in
 * viewModelScope, or post one-shot Event values for navigation and dialogs. The marketing
 * re-prompt flow needs the preferences stream to have set quaviNor before
 * onMarketingPromptResult(true) is called.
 */
package app.onboarding2

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEvent2
import analytics.AnalyticsScreens
import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import usecases.ObserveCardUseCase as CardChanges
import usecases.ForceRefreshCardUseCase as CardChangesHandler
import cards.CardAction
import cards.CardRoute
import app.dashboard.ScanOptions
import vault.ContentfulVaultSyncUseCase
import app.transformation.PrepareGameSchemeData as PrepareGameSchemeDataUseCase
import refresher.RefreshUseCase as RefreshOffersAndContentCardsUseCase
import dashboard.items.DashboardItemsSource as DashboardItemsFactory
import dashboard.items.MiniWeldeTorFactory as GetMiniStampCardDetailsUseCase
import dashboard.items.WorkInfoMapper as WorkResultsHandler
import dialog.ErrorDialog
import app.events.Event
import app.fallback.FallbackSectionFactory as InitialDashboardFactory
import app.games.ResetGameData as DeleteExpiredGameData
import app.loyalty7.UseCase as FetchGamesForUser
import app.games.ObserveGames as GetGamesObserverUseCase
import app.games.GetGameList as GetStoredGames
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import notifications2.ActionRunner as GetDashboardObserverUseCase
import notifications2.ResultFactory as ScanOptionsFactory
import logging.Logger
import actions.StringProvider as HomeStoreLabelUseCase
import actions.IntProvider as MaxAmountOfBeansUseCase
import app.usecase.QuaviNorUseCase as RequestMarketingPreferencesUseCase
import app.usecase.ListFlowUseCase as SubscribeBrazeContentCardsUseCase
import app.usecase.QuaviNorSaver as UpdateContactPreferencesUseCase
import app.navigation3.DeepLinkDestination as DashboardDestination
import app.notification.permission.NotificationPromptChecker
import app.usecase2.ObservableUseCase as GetStoredOffersFlowUseCase
import app.usecase2.IsOffersEnabledUseCase
import app.onboarding.OnboardingProvider
import content.GetPopupByTypeUseCase
import app.popup.PopupType
import app.resources2.StringProvider
import app.converter.DeepLinkResolver as RouteToContentfulDeepLinkMapper
import app.schedulers.Schedulers
import app.season.Season
import season.SeasonSelector
import app.weldetor.WeldeTorDetails as MiniWeldeTorState
import dashboard.DashboardAction
import dashboard.DashboardState
import dashboard.DashboardStore
import marketing.MarketingRePromptSettings as ContactPreferenceStorage
import app.storage.NotificationPermissionStorage
import app.storage.GiftOnboardingStorage as ShareGiftOnboardingStorage
import app.storage.ShareRewardsStorage
import store.Signal
import app.store2.StateStore
import text.toDisplayName
import text.withPrefix
import analytics.events.AnalyticsEvent as DashboardAnalyticsEvent
import analytics.events.DashboardScreenEvent as DashboardScreen
import ui.DialogType
import uk.co.renmerex.coremodule.contentful.GenericPopup
import notification.landing.NotificationLandingData as CardPopup
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.model.QuaviNor
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import app.text2.TextSupplier as FirstNameUseCase
import app.voucher.Command as AcceptRewardVouchersWorkerNameUseCase
import work.WorkItem as WorkResult

/**
 * Constructor parameters without val are used only while the properties and init block run. Those
 * with val are kept for the methods that are called later.
 */
class DashboardViewModel(
    private val refreshCard: CardChangesHandler,
    private val deleteExpiredGameData: DeleteExpiredGameData,
    private val getFirstNameUseCase: FirstNameUseCase,
    private val requestContentfulVaultSyncUseCase: ContentfulVaultSyncUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val notificationPermissionStorage: NotificationPermissionStorage,
    private val fetchGamesForUser: FetchGamesForUser,
    private val getStoredGames: GetStoredGames,
    private val getActiveSeason: SeasonSelector,
    private val schedulersProvider: Schedulers,
    private val stringProvider: StringProvider,
    private val isOffersEnabledUseCase: IsOffersEnabledUseCase,
    private val shareRewardsStorage: ShareRewardsStorage,
    private val shareGiftOnboardingStorage: ShareGiftOnboardingStorage,
    private val getAcceptRewardVouchersWorkerNameUseCase: AcceptRewardVouchersWorkerNameUseCase,
    private val acceptRewardsWorkResultsHandler: WorkResultsHandler,
    private val getMaxAmountOfBeansUseCase: MaxAmountOfBeansUseCase,
    private val getHomeStoreLabelUseCase: HomeStoreLabelUseCase,
    private val prepareGameSchemeDataUseCase: PrepareGameSchemeDataUseCase,
    private val routeToContentfulDeepLinkMapper: RouteToContentfulDeepLinkMapper,
    requestMarketingPreferencesUseCase: RequestMarketingPreferencesUseCase,
    private val updateQuaviNorUseCase: UpdateContactPreferencesUseCase,
    private val contactPreferenceStorage: ContactPreferenceStorage,
    private val getMinimisedWeldeTorDetailsUseCase: GetMiniStampCardDetailsUseCase,
    private val refreshOffersAndContentCardsUseCase: RefreshOffersAndContentCardsUseCase,
    subscribeBrazeContentCardsUseCase: SubscribeBrazeContentCardsUseCase,
    getContentfulOnboarding: OnboardingProvider,
    dashboardStoreFactory: DashboardStore.Factory,
    getDashboardObserverUseCase: GetDashboardObserverUseCase,
    dashboardItemsFactory: DashboardItemsFactory,
    scanOptionsFactory: ScanOptionsFactory,
    initialDashboardFactory: InitialDashboardFactory,
    cardChanges: CardChanges,
    getGamesObserverUseCase: GetGamesObserverUseCase,
    getStoredOffersFlowUseCase: GetStoredOffersFlowUseCase,
    getPopupByTypeUseCase: GetPopupByTypeUseCase,
    getRemoteOnboardingIdForDashboardUseCase: GetOnboardingToShowUseCase,
    private val shouldShowSystemNotificationsUseCase: NotificationPromptChecker,
) : ViewModel() {

    // Set only in the doOnNext of the marketing preferences stream, on the main thread. Reading it
    // earlier, through requestPushPermissionIfNeeded or applyEmailPermission, throws
    // UninitializedPropertyAccessException.
    private lateinit var quaviNor: QuaviNor

    // Holds the latest store state, written only by the store subscription in init. Every derived
    // LiveData below starts from it and stays silent until the first state arrives.
    private val _uiState = MutableLiveData<DashboardState>()

    // A greetingRes of 0 counts as no greeting, so a state with greetingRes 0 yields false and any
    // other value yields true.
    val showGreeting: LiveData<Boolean> = Transformations.distinctUntilChanged(
        Transformations.map(_uiState) { it.greetingRes != 0 }
    )
    // The distinct check runs on marketingPopupDetails before wrapping. A new Event is therefore
    // created only when the popup details change, not on every state emission that carries the
    // same details.
    var defaultPopup: LiveData<Event<GenericPopup.DefaultGenericPopup?>> = Transformations.map(
        Transformations.distinctUntilChanged(
            Transformations.map(_uiState) { it.marketingPopupDetails }
        )
    ) { Event(it) }
        private set
    val greeting: LiveData<String> = Transformations.distinctUntilChanged(
        Transformations.map(_uiState) {
            // Formats the greeting resource with the first name on every state change. The outer
            // distinctUntilChanged then drops results equal to the previous string.
            stringProvider.format(it.greetingRes, it.firstName)
        }
    )
    val storeLabel: LiveData<String> = Transformations.distinctUntilChanged(
        Transformations.map(_uiState) { it.storeCardLabel }
    )

    private val _onboarding = MutableLiveData<Onboarding>()
    val onboarding: LiveData<Onboarding> = _onboarding

    // The value comes from the action dispatched by requestAcceptRewardVouchers during init.
    val acceptRewardVouchersWorkName: LiveData<String> = Transformations.distinctUntilChanged(
        Transformations.map(_uiState) { it.acceptRewardsVoucherWorkName }
    )

    val showSharePopup: LiveData<Boolean> = Transformations.distinctUntilChanged(
        Transformations.map(_uiState) { it.showRewardsReceivedPopup }
    )

    // The state goes through a Flow so the mapping runs in a collector that asLiveData starts only
    // while the result is observed. Equal item lists are then dropped.
    val dashboardItems: LiveData<List<DashboardItem>?> = Transformations.distinctUntilChanged(
        _uiState.asFlow()
            .map { dashboardItemsFactory.loadItems(it) }
            .asLiveData()
    )
    // Posted once per attemptContentfulSync callback, after game scheme data has been prepared.
    private val _contentfulSyncResult = MutableLiveData<Event<Boolean>>()
    val contentfulSyncResult: LiveData<Event<Boolean>> = _contentfulSyncResult
    // Built the same way as dashboardItems, by mapping each state through the mini card factory
    // inside the flow.
    val miniWeldeTorState: LiveData<MiniWeldeTorState?> = Transformations.distinctUntilChanged(
        _uiState.asFlow()
            .map { getMinimisedWeldeTorDetailsUseCase.createMiniWeldeTor(it) }
            .asLiveData()
    )

    // create() takes no state. It is called again on every state emission, and only a changed
    // result reaches observers.
    val scanOptions: LiveData<ScanOptions> = Transformations.distinctUntilChanged(
        Transformations.map(_uiState) { scanOptionsFactory.create() }
    )
    // Because this is already distinct, isChristmasTheme re-emits only when the season itself
    // changes.
    private val activeSeason = Transformations.distinctUntilChanged(
        Transformations.map(_uiState) { it.season }
    )
    val isChristmasTheme: LiveData<Boolean> =
        Transformations.map(activeSeason) { it == Season.CHRISTMAS }

    // Fed by publishError when refreshing points, fetching games or refreshing offers fails.
    private val _error = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> = _error

    private val _showError = MutableLiveData<Event<ErrorDialog>>()
    val showError: LiveData<Event<ErrorDialog>> = _showError

    // Carries a callback instead of data. Whoever shows the prompt must invoke it with the user's
    // answer, which then reaches applyEmailPermission.
    private val _showPermissionPrompt = MutableLiveData<Event<(Boolean) -> Unit>>()
    val showPermissionPrompt: LiveData<Event<(Boolean) -> Unit>> = _showPermissionPrompt

    val warmUpUrls: LiveData<Set<String>> = Transformations.distinctUntilChanged(
        Transformations.map(_uiState) { it.warmUpUrls }
    )

    // Each navigation trigger sets a new Event, so the same destination can fire again. Signal
    // carries no payload.
    private val _launchScanAtTill = MutableLiveData<Event<Signal>>()
    val launchScanAtTillEvent: LiveData<Event<Signal>> = _launchScanAtTill
    private val _launchScanMachine = MutableLiveData<Event<Signal>>()
    val launchScanMachineEvent: LiveData<Event<Signal>> = _launchScanMachine
    private val _launchGames = MutableLiveData<Event<Signal>>()
    val launchGamesEvent: LiveData<Event<Signal>> = _launchGames
    private val _launchScanDelivery = MutableLiveData<Event<Signal>>()
    val launchScanDeliveryEvent: LiveData<Event<Signal>> = _launchScanDelivery
    private val _launchPurchaseBeans = MutableLiveData<Event<Signal>>()
    val launchPurchaseBeansEvent: LiveData<Event<Signal>> = _launchPurchaseBeans
    private val _launchStores = MutableLiveData<Event<Signal>>()
    val launchStoresEvent: LiveData<Event<Signal>> = _launchStores
    private val _launchContactlessExpress = MutableLiveData<Event<Signal>>()
    val launchContactlessExpressEvent: LiveData<Event<Signal>> = _launchContactlessExpress
    private val _launchOrderOnline = MutableLiveData<Event<GameData>>()
    val launchOrderOnlineEvent: LiveData<Event<GameData>> = _launchOrderOnline
    private val _launchSettings = MutableLiveData<Event<Signal>>()
    val launchSettingsEvent: LiveData<Event<Signal>> = _launchSettings
    private val _launchCollect = MutableLiveData<Event<Signal>>()
    val launchCollectEvent: LiveData<Event<Signal>> = _launchCollect
    private val _launchUnsupportedDeepLink = MutableLiveData<Event<String>>()
    val launchUnsupportedDeepLinkEvent: LiveData<Event<String>> = _launchUnsupportedDeepLink
    private val _openCardPopup = MutableLiveData<Event<CardPopup>>()
    val openCardPopupEvent: LiveData<Event<CardPopup>> = _openCardPopup
    private val _launchShareGift = MutableLiveData<Event<Boolean>>()
    val launchShareGiftEvent: LiveData<Event<Boolean>> = _launchShareGift
    private val _launchOrder = MutableLiveData<Event<Signal>>()
    val launchOrderEvent: LiveData<Event<Signal>> = _launchOrder
    private val _launchHome = MutableLiveData<Event<Signal>>()
    val launchHomeEvent: LiveData<Event<Signal>> = _launchHome
    private val _launchInvite = MutableLiveData<Event<Signal>>()
    val launchInviteEvent: LiveData<Event<Signal>> = _launchInvite

    // Owns every Rx subscription made here, including ones added later by the public methods, and
    // is disposed in onCleared.
    private val disposables = CompositeDisposable()

    // Starts from the fallback section, so the dashboard has content before the first
    // DashboardChangedAction. The property is declared before init and so is already built when
    // init subscribes to it.
    private val store: StateStore<DashboardState> = dashboardStoreFactory.create(
        DashboardState(
            dashboard = initialDashboardFactory.createFallbackSection(),
        )
    )

    // The store subscription comes first, so state changes caused by the dispatches that follow
    // reach _uiState.
    init {
        disposables.add(
            store.getStateStream().subscribe {
                // LiveData.setValue must run on the main thread. The store's state stream
                // therefore has to emit there, because this chain has no observeOn.
                _uiState.value = it
                // The screen is tracked on every emitted state whose flag is true, not only when
                // the flag first turns true.
                if (it.showRewardsReceivedPopup) {
                    compositeAnalyticsTracker.trackScreen(AnalyticsScreens.RewardsReceivedPopup)
                }
            }
        )

        // Repeated equal dashboards are dropped before dispatch. Dispatching happens on the main
        // thread.
        disposables.add(
            getDashboardObserverUseCase.execute()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .distinctUntilChanged()
                .subscribe { store.dispatch(DashboardAction.DashboardChangedAction(it)) }
        )

        // onErrorComplete ends the chain without a value on failure, so _onboarding is never set
        // and no error reaches subscribe.
        disposables.add(
            getRemoteOnboardingIdForDashboardUseCase.execute()
                .flatMap { getContentfulOnboarding.fetchOnboarding(it) }
                .onErrorComplete()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe { _onboarding.value = it }
        )

        // An error is replaced by the empty card and the stream then completes. After a failure,
        // no further card changes reach the store.
        disposables.add(
            cardChanges.execute()
                .onErrorReturnItem(CardData.getEmptyCard())
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe { store.dispatch(DashboardAction.CardChangedAction(it)) }
        )

        // Same handling as the card stream. A failure dispatches an empty game list once, and no
        // later changes arrive.
        disposables.add(
            getGamesObserverUseCase.execute()
                .onErrorReturnItem(emptyList())
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe { store.dispatch(DashboardAction.GamesChangedAction(it)) }
        )

        // The offers Flow is bridged to a Flowable so it can share the same scheduler and disposal
        // handling as the other streams.
        disposables.add(
            getStoredOffersFlowUseCase.execute()
                .asFlowable()
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe { store.dispatch(DashboardAction.ObnoTiaChangedAction(it)) }
        )

        // This emission is what initialises quaviNor. It happens on the main thread
        // before the popup check.
        disposables.add(
            requestMarketingPreferencesUseCase.execute()
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .doOnNext { quaviNor = it }
                .map { it.permissionEmail == false || it.permissionPush == false }
                .subscribe {
                    // A popup is requested only when a permission is explicitly false, and null
                    // does not count. For example, email false with push true shows it, while
                    // email true with push null does not. The getPopup result must be a
                    // DefaultGenericPopup, because the cast throws otherwise.
                    if (it) {
                        store.dispatch(
                            DashboardAction.MarketingPopupAction(
                                getPopupByTypeUseCase.getPopup(PopupType.MARKETING_RE_PROMPT) as GenericPopup.DefaultGenericPopup
                            )
                        )
                    }
                }
        )
        disposables.add(
            subscribeBrazeContentCardsUseCase.execute()
                .asFlowable()
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe {
                    // Every distinct content card emission is logged and forwarded to the store
                    // unchanged.
                    Logger.d("Received Braze content cards event in dashboard $it")
                    store.dispatch(DashboardAction.BrazeContentCards(it))
                }
        )

        // These three dispatch values fetched synchronously once at creation. Later changes to
        // them are not picked up.
        onGetFirstName()

        loadHomeStoreLabel()

        requestAcceptRewardVouchers()
    }

    // The raw first name passes through toDisplayName before it reaches the greeting.
    private fun onGetFirstName() {
        store.dispatch(DashboardAction.FirstNameChanged(getFirstNameUseCase.execute().toDisplayName()))
    }

    // Not called from init. The season and isChristmasTheme keep the store's initial value until
    // the screen calls this.
    fun loadActiveSeason() {
        store.dispatch(DashboardAction.SeasonChangedAction(getActiveSeason.findActiveSeason()))
    }

    private fun loadHomeStoreLabel() {
        store.dispatch(DashboardAction.StoreCardLabelChanged(getHomeStoreLabelUseCase.execute()))
    }

    // Requires quaviNor to be set. For example, if push is false and canShowPrompt(false) returns
    // true, the UI gets a prompt whose answer later feeds applyEmailPermission. Otherwise it saves
    // immediately with true.
    private fun requestPushPermissionIfNeeded() {
        // Ask the user about push only when it is switched off and the system prompt may be shown
        if (quaviNor.permissionPush == false &&
            shouldShowSystemNotificationsUseCase.canShowPrompt(false)
        ) {
            // The lambda is stored in the event and runs only when the observer calls it with the
            // prompt's result.
            _showPermissionPrompt.value = Event<(Boolean) -> Unit>({ applyEmailPermission(it) })
        } else {
            applyEmailPermission(true)
        }
    }

    // Always saves permissionEmail as true and puts the argument into permissionPush. For example,
    // a declined prompt saves email true and push false, and the other fields are kept by copy.
    private fun applyEmailPermission(emailAllowed: Boolean) {
        setQuaviNor(
            quaviNor.copy(
                permissionEmail = true,
                permissionPush = emailAllowed
            )
        )
    }

    // The parameter shadows the property. The saved value does not update the quaviNor field,
    // which changes only when the preferences stream emits again.
    private fun setQuaviNor(quaviNor: QuaviNor) {
        disposables.add(
            updateQuaviNorUseCase.saveQuaviNor(quaviNor)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe(
                    {
                        // The sign-up event is tracked only after the save completes. Failures are
                        // just logged.
                        compositeAnalyticsTracker.track(
                            DashboardAnalyticsEvent.RepromptSignUpEvent
                        )
                    },
                    { Logger.e(it) }
                )
        )
    }

    private fun setDashboardLoading(isLoading: Boolean) {
        store.dispatch(DashboardAction.CarouselLoadingAction(isLoading))
    }

    // Takes the title and message values straight from a WorkResult.Error.
    private fun showErrorDialog(title: Int, message: Int) {
        Logger.d("Error - Show error up")
        _showError.value = Event(ErrorDialog(title, message, DialogType.ERROR))
    }

    // On its only call path the same length check has just passed, so this is true unless storage
    // changed in between.
    private fun showSuccessPopup() {
        Logger.d("Success - Show pop up")
        val hasSharedRewards = shareRewardsStorage.getSharedRewards().length > 0
        store.dispatch(DashboardAction.RewardsReceivedPopupAction(hasSharedRewards))
    }

    // Processing work results end here with no effect.
    private fun onNoActionRequired() {}

    // The worker name is published through acceptRewardVouchersWorkName so the UI can follow that
    // work.
    private fun requestAcceptRewardVouchers() {
        store.dispatch(
            DashboardAction.AcceptRewardVouchersWorkNameAction(
                getAcceptRewardVouchersWorkerNameUseCase.execute()
            )
        )
    }

    // Maps each destination to at most one navigation event. GooglePay, Offers and Unknown
    // destinations do nothing. The three scan destinations also track an analytics event first.
    private fun handleRewardEvent(dashboardDestination: DashboardDestination) {
        when (dashboardDestination) {
            is DashboardDestination.UnsupportedDeepLinkDestination -> _launchUnsupportedDeepLink.value =
                Event(dashboardDestination.url)

            is DashboardDestination.DashboardDestination -> _launchHome.value = Event(Signal)

            is DashboardDestination.InviteDestination -> _launchInvite.value = Event(Signal)

            is DashboardDestination.GooglePayDestination,
            is DashboardDestination.OffersDestination,
            is DashboardDestination.UnknownDestination -> {}

            is DashboardDestination.OrderDestination -> _launchOrder.value = Event(Signal)

            is DashboardDestination.CollectDestination -> _launchCollect.value = Event(Signal)

            is DashboardDestination.SettingsDestination -> _launchSettings.value = Event(Signal)

            is DashboardDestination.ScanAtTillDestination -> {
                // Tracking happens before the event is set, so it is recorded even if no one
                // observes the navigation.
                compositeAnalyticsTracker.track(DashboardAnalyticsEvent.StampTopCardTapEvent)
                _launchScanAtTill.value = Event(Signal)
            }

            is DashboardDestination.ScanDeliveryDestination -> {
                compositeAnalyticsTracker.track(DashboardAnalyticsEvent.DeliveryTopCardTapEvent)
                _launchScanDelivery.value = Event(Signal)
            }

            is DashboardDestination.ScanMachineDestination -> {
                compositeAnalyticsTracker.track(DashboardAnalyticsEvent.ShopTopCardTapEvent)
                _launchScanMachine.value = Event(Signal)
            }

            is DashboardDestination.ContactlessExpressDestination -> _launchContactlessExpress.value =
                Event(Signal)

            is DashboardDestination.StoresDestination -> _launchStores.value = Event(Signal)
        }
    }

    private fun handleRewardCardAction(clickAction: CardAction.Contentful) {
        // Contentful routes are resolved into the same destination types that URL cards use, so
        // both share handleRewardEvent.
        val dest = routeToContentfulDeepLinkMapper.resolve(clickAction.route)
        handleRewardEvent(dest)
    }

    // Clearing the rewards code empties it, so later work updates are ignored by
    // onAcceptRewardVouchersWorkInfoUpdate.
    fun onPopupDismissed() {
        Logger.d("Popup Dismissed")
        shareRewardsStorage.clear()
    }

    private fun publishError(throwable: Throwable) {
        _error.value = Event(throwable)
    }

    fun onCardClicked(
        cardType: CardRoute,
        analyticsEvent: AnalyticsEvent2?,
        isCarousel: Boolean,
    ) {
        // Carousel clicks send a new event whose name is the original value passed through
        // withPrefix("carousel_"). Other clicks send the given event as is. A null event tracks
        // nothing in either case.
        if (isCarousel) {
            analyticsEvent?.let {
                compositeAnalyticsTracker.track(DashboardAnalyticsEvent(it.value.withPrefix("carousel_")))
            }
        } else {
            analyticsEvent?.let { compositeAnalyticsTracker.track(it) }
        }
        when (cardType) {
            is CardRoute.DashboardItem -> {
                // Only this branch passes data on, namely the card's GameData.
                _launchOrderOnline.value = Event(cardType.value)
            }

            is CardRoute.ClickAction -> {
                handleRewardCardAction(cardType.value)
            }

            is CardRoute.Url -> {
                handleRewardEvent(cardType.value)
            }

            is CardRoute.Popup -> {
                _openCardPopup.value = Event(cardType.value)
            }
        }
    }

    fun onCtaTapped() {
        // Tracked with track rather than trackScreen, unlike loadStoredGames, which sends the same
        // event type as a screen.
        compositeAnalyticsTracker.track(DashboardScreen.DashboardGameShownEvent(true))
        _launchPurchaseBeans.value = Event(Signal)
    }

    fun attemptContentfulSync() {
        // The callback's result is published from a viewModelScope coroutine, only after prepare()
        // finishes. If the view model is cleared first, the scope is cancelled and no result is
        // posted.
        requestContentfulVaultSyncUseCase.execute { synced ->
            viewModelScope.launch {
                prepareGameSchemeDataUseCase.prepare()
                _contentfulSyncResult.value = Event(synced)
            }
        }
    }

    fun updateNotificationPermission(allowed: Boolean){
        val persisted = notificationPermissionStorage.get()

        // Tracks and stores only on a real change or a first value. For example, stored true with
        // allowed true does nothing, while stored null with allowed false records false.
        if (persisted == null || persisted != allowed) {
            compositeAnalyticsTracker.track(DashboardAnalyticsEvent.NotificationsPermission(allowed))
            notificationPermissionStorage.set(allowed)
        }
    }

    fun deleteExpiredGames() {
        // Failures are logged and swallowed. There is no observeOn because nothing here touches
        // LiveData.
        disposables.add(
            deleteExpiredGameData.execute()
                .onErrorResumeNext {
                    Logger.e(it, "Unable delete expired games")
                    Completable.complete()
                }
                .subscribeOn(schedulersProvider.io())
                .subscribe()
        )
    }

    fun refreshPoints() {
        // observeOn comes before onErrorResumeNext, so publishError sets LiveData on the main
        // thread. No card is passed to the store here.
        disposables.add(
            refreshCard.execute()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .onErrorResumeNext {
                    Logger.e(it, "Unable to refresh points")
                    publishError(it)
                    Completable.complete()
                }
                .subscribe()
        )
    }

    fun fetchGames() {
        // Same error path as refreshPoints. Games reach the store only through the games observer.
        disposables.add(
            fetchGamesForUser.execute()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .onErrorResumeNext {
                    Logger.e(it, "Unable to get games for user")
                    publishError(it)
                    Completable.complete()
                }.subscribe()
        )
    }

    fun requestRefreshOffersAndContentCards() {
        // Does nothing while offers are disabled. If the refresh throws, the handler logs it,
        // publishes the error and clears the loading flag that the block set to true.
        if (isOffersEnabledUseCase.execute()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                Logger.e(throwable, "Unable to refresh digital offers")
                publishError(throwable)
                setDashboardLoading(false)
            }) {
                setDashboardLoading(true)
                refreshOffersAndContentCardsUseCase.execute()
                setDashboardLoading(false)
            }
        }
    }

    fun loadStoredGames() {
        // Uses no schedulers, so it runs on the caller's thread. A failure becomes an empty list
        // and is tracked as games shown false.
        disposables.add(
            getStoredGames.execute()
                .onErrorReturn { emptyList() }
                .subscribe { games ->
                    compositeAnalyticsTracker.trackScreen(DashboardScreen.DashboardGameShownEvent(games.isNotEmpty()))
                }
        )
    }

    fun onAcceptRewardVouchersWorkInfoUpdate(workInfoList: List<WorkInfo>) {
        Logger.d("onAcceptRewardVouchersWorkInfoUpdate: ${workInfoList.size}")
        // Only the first WorkInfo is read, and only while a shared rewards code is stored. For
        // example, two infos with code "ABC" map the first one, and a Success result shows the
        // rewards popup.
        if (workInfoList.isNotEmpty() && shareRewardsStorage.getSharedRewards().length > 0) {
            val workItem = acceptRewardsWorkResultsHandler.map(workInfoList[0])
            when (workItem) {
                is WorkResult.Error -> showErrorDialog(workItem.title, workItem.message)
                WorkResult.Success -> showSuccessPopup()
                WorkResult.Processing -> onNoActionRequired()
                WorkResult.None -> Logger.d("No action required from work result")
            }
        }
    }

    fun onMarketingPromptResult(promptResult: Boolean){
        // The re-prompt is marked as handled before either branch runs, whatever the user chose.
        contactPreferenceStorage.save(true)

        if(promptResult){
            // Accepting goes on to the push permission flow, which needs quaviNor to be set.
            requestPushPermissionIfNeeded()
        }else{
            emitPopupDismissed()
        }
    }
    private fun emitPopupDismissed(){
        compositeAnalyticsTracker.track(DashboardAnalyticsEvent.RepromptNoThanksEvent)
    }

    fun onDismissPopupAndMarkShown(){
        Logger.d("Popup Dismissed")
        shareRewardsStorage.clear()
        // The flag is read before it is set to true. The first call sends false and every later
        // call sends true.
        _launchShareGift.value = Event(shareGiftOnboardingStorage.get())
        shareGiftOnboardingStorage.set(true)
    }

    override fun onCleared() {
        // Subscriptions are disposed before the base cleanup runs.
        disposables.dispose()
        super.onCleared()
    }

    companion object
}

// LiveData's map and distinctUntilChanged in the form this view model calls them.
private object Transformations {
    /**
     * Both delegate to the androidx lifecycle extensions. The returned LiveData update only while
     * observed.
     */
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}

// The stores' and use cases' members under the names this view model calls them by.
private fun app.storage.ShareRewardsStorage.getSharedRewards() = rewardsCode
/**
 * May return null when nothing is stored, which updateNotificationPermission treats as a change.
 */
private fun NotificationPermissionStorage.get() = notificationPermissionStatus
private fun NotificationPermissionStorage.set(allowed: Boolean) {
    notificationPermissionStatus = allowed
}
private fun ShareGiftOnboardingStorage.get() = isShareGiftOnboardingDisplayed
private fun ShareGiftOnboardingStorage.set(displayed: Boolean) {
    isShareGiftOnboardingDisplayed = displayed
}
/**
 * The argument is passed straight to setShowMarketingRePrompt.
 */
private fun ContactPreferenceStorage.save(show: Boolean) = setShowMarketingRePrompt(show)
/**
 * It is suspend, so it can only be called from a coroutine, as in
 * requestRefreshOffersAndContentCards.
 */
private suspend fun RefreshOffersAndContentCardsUseCase.execute() = refresh()
