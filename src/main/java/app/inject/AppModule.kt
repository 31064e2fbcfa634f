package app.inject

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.action.ExecutableAction
import actions.BooleanProvider
import actions.StringProvider
import actions.StringProvider2
import actions.StringProvider3
import actions.StringProvider4
import actions.StringProvider5
import app.analytics.CompositeAnalyticsTracker
import app.analytics.UxAnalytics
import app.analytics.composite.CompositeAnalyticsTrackerImpl
import app.analytics.ux.UxAnalyticsImpl
import app.cart.StartCartMigration
import app.cart.migration.StartCartMigrationImpl
import app.cart2.OrderStoreUseCase
import app.cart4.CartRepository
import app.time.SystemTimeProvider
import app.config.BuildConfig
import app.config.ServiceUrls
import app.connectivity.ConnectivityInterceptor
import app.loyalty.preferences.QuaviNorFetchUseCase
import app.loyalty.preferences.QuaviNorSaveUseCase
import app.contentcards.RequestRefreshContentCardsUseCase
import app.contentful.ContentfulSyncRunner
import app.contentful.cache.LastContentfulSyncStore
import app.coroutines.CoroutineContextProvider
import app.coroutines.CoroutineContextProviderImpl
import counter.NavigationIntentFactory
import app.crashlog.NetworkErrorReporter
import factory2.DashboardItemsFactoryImpl
import dashboard.items.DashboardItemsSource
import dashboard.items.WorkInfoMapper
import app.dashboard3.DashboardObserver
import app.deeplink.DeepLinkResolver
import app.defaults2.Defaults
import app.defaults2.InputStreamFileWriter
import app.devsettings.IsDevSettingsButtonEnabledUseCase
import app.devsettings.IsSocialSignInSupported
import app.devsettings.impl.IsDevSettingsButtonEnabledUseCaseImpl
import app.devsettings.impl.IsSocialSignInSupportedUseCaseImpl
import app.di.basket.AcceptRewardVouchersWorkManagerImpl
import app.di.basket.AcceptRewardsWorkResultsHandlerImpl
import app.di.basket4.LocalStorageReader
import app.di.login.PrepareGameSchemeDataUseCaseImpl
import app.di.orders.SyncActiveGamesUseCase
import app.di.prefs.AccountNotificationPermissionStorage
import app.di.prefs.AuthTokenStore
import app.di.prefs.BeansOnboardingStorageImpl
import app.di.prefs.ClickAndServeOnboardingPrefs
import app.di.prefs.CollectPreOrderOnboardingPrefs
import app.di.prefs.CollectStoreIdStorePrefs
import app.di.prefs.CollectStoreState
import app.di.prefs.CollectVouchersPrefs
import app.di.prefs.ContactlessDeepLinkStorage
import app.di.prefs.ContactlessDeepLinkUsedStorage
import app.di.prefs.CsdOverviewStorage
import app.di.prefs.CsdUserTrialStorage
import app.di.prefs.CsdUserTrialStorageImpl
import app.di.prefs.DeleteAccountPageStore
import app.di.prefs.DeleteAccountPageStorePrefs
import app.di.prefs.DeveloperSettingsStorageImpl
import app.di.prefs.GameCachePrefs
import app.di.prefs.GiftOnboardingStore
import app.di.prefs.GpayDefaultStore
import app.di.prefs.HasDeniedLocationPermissionStorage
import app.di.prefs.InMemoryCollectStoreState
import app.di.prefs.IsGooglePayDefault
import app.di.prefs.BrarevelOverviewStore
import app.di.prefs.BrarevelOverviewStorePrefs
import app.di.prefs.LastCollectStoreIdStorage
import app.di.prefs.LastSeenDateStore
import app.di.prefs.LoyaltyStorePrefs
import app.di.prefs.MarketingRePromptStore
import app.di.prefs.NotificationPermissionPrefs
import app.di.prefs.OffersScreenTimePrefs
import app.di.prefs.OrdersCacheTimestampStore
import app.di.prefs.PendingTokenStore
import app.di.prefs.PreviousOrderFlowPrefs
import app.di.prefs.ProfilingPermissionPrefs
import app.di.prefs.PushPermissionPrefs
import app.di.prefs.ReviewPromptPrefs
import app.di.prefs.ReviewPromptState
import app.di.prefs.RewardAcceptedStorage
import app.di.prefs.RewardsCodeStore
import app.di.prefs.SessionTokenStore
import app.di.prefs.ShareRewardsPopupStore
import app.di.prefs.SystemNotificationsStore
import app.di.prefs.ToggleStore
import app.di.prefs.UserSessionPrefs
import app.di.prefs.UserSessionStore
import app.di.prefs.VehiclePrefs
import app.di.providers.CreateDynamicLinkImpl
import app.di.providers.DynamicLinkHandlerImpl
import app.di.providers.PreviousOrderFlowStorage
import app.di.providers.RemoteLogoutCleanup
import app.di.remoteconfig.AppConfigurationObserverBinding
import app.di.remoteconfig.AppConfigurationObserversBinding
import app.di3.ActiveOffersSource
import app.di3.AsyncStringSource
import app.error.ThrowableToStateMapper
import app.errors.GlobalErrorDisplayHelper
import app.errors.GlobalErrorDisplayManagerImpl
import app.errors.GlobalErrorHandler
import app.errors.GlobalErrorHandlerImpl
import app.factories.GetContentfulOnboardingPagesUseCaseImpl
import app.fcm2.FcmTokenRepository
import app.fcm2.FcmTokenSource
import app.fcm2.FirebaseRepository
import app.fcm2.FirebaseTokenRepository
import app.features.AlternateTextLabel
import app.features.DefaultTextLabel
import app.features.FourthTextLabel
import app.features.LoyaltyOptimisationEnabledChecker
import app.features.LoyaltyOptimisationTextLabel
import app.features.ThirdTextLabel
import app.fragment.callback.FragmentActionListener
import app.game.DeleteExpiredGameData
import app.game.GetGamesObserverUseCase
import app.game.GetStoredGamesForUser
import app.game.UseCase
import app.game3.GetGameListUseCase
import app.game3.GetGamesUseCase
import app.game3.ResetGameDataUseCase
import app.handler.DefaultHandler
import com.squareup.moshi.Moshi
import app.jsondate.DateJsonAdapter
import app.jsonfactory.JsonAdapterFactory
import app.logout.Logout
import app.loyalty.CardChanges
import app.loyalty.RefreshCard
import loyalty.DeferredCardObserver
import loyalty.DeleteCardUseCase
import app.loyalty.registration.GetRegLoyaltySubtitleUseCaseImpl
import app.loyalty.subtitle.GetRegLoyaltySubtitleUseCase
import loyalty.usecases.QuaviNorProvider
import app.loyalty5.ProductOptionTypes
import app.mapping2.DeepLinkResolverImpl
import app.navigation.StartDestinationResolver
import network.ActivityObservableProvider
import network.CoffeeClubApi
import app.network2.AnalyticsInterceptor
import app.network2.ConnectivityChecker
import app.network2.NetworkStatus
import notification.NotificationIntents
import app.notification.di.NotificationsPreferenceManagerImpl
import app.notification.di.OfferUseCase
import notification.landing.ActionStateListener
import notifications2.ActionRunner
import notifications2.ResultFactory
import app.offers.GetFooterBannerVouchersUseCaseImpl
import app.offers.GetQRCodeContentImpl
import app.offers.GetStoredActiveOffersUseCaseImpl
import app.offers.domain.GetStoredOffersFlowUseCaseImpl
import app.offers.domain.GetYourOffersItemsFlowUseCase
import app.offers.usecase.NamedWork
import app.offers.usecase.RequestRefreshOffersUseCaseImpl
import app.offers.enabled.IsOffersEnabledUseCaseImpl
import app.offers.ui.GetYourOffersItemsFlowUseCaseImpl
import app.offers.ui.OfferActionImpl
import app.offers.ui.OfferHandlerImpl
import app.offers.ui.OfferIconRendererImpl
import app.offers.usecase.GetStoredOffersFlowUseCase
import app.offers.usecase.IsOffersEnabledUseCase
import app.offers.usecase.RequestRefreshOffersUseCase
import app.onboarding.OnboardingFactory
import app.onboarding.OnboardingProvider
import app.onboarding.pages.GetOnboardingPagesUseCaseImpl
import app.onboarding2.OnboardingSelector
import app.origin.GetOriginApp
import app.payment.PaymentCardUtils
import app.notification.permission.NotificationPermissionHandler
import app.notification.permission.RequestNotificationsPermissionHandler
import app.popup.GetPopupByTypeUseCase
import app.referral.AcceptTermsAndCheckPromoterCodeUseCase
import app.referral.impl.AcceptTermsAndCheckPromoterCodeUseCaseImpl
import app.refresh.IsDigitalTransformationEnabled
import app.refresh.RefreshOffersAndContentCards
import app.region.RegionProvider
import app.resources4.DialogImages
import app.resources4.ErrorCodes
import app.resources6.ResourceIdsSecondary
import app.resources6.Settings2
import app.rewards.AcceptRewardVouchersWorkManager
import app.scan.ScanOptionsFactoryImpl
import app.schedulers.RxSchedulers
import app.schedulers.Schedulers
import app.serialisation.LocalDateAdapter
import app.serialisation.ModelSerialiser
import app.services.ServiceInstance
import app.settings.GetSettingDataUseCase
import app.settings.impl.GetSettingDataUseCaseImpl
import app.splash.DestinationResolver
import app.storage.AuthTokenRepository
import app.storage.ClickAndServeStorage
import app.storage.CollectPreOrderStorage
import app.storage.CollectVouchersStorage
import app.storage.ContactPreferenceStorage
import app.storage.DeveloperSettingsStorage
import app.storage.FirstOnboardingStorage
import app.storage.LastTimeOffersViewedStorage
import app.storage.LocalStorage
import app.storage.LocalStorageAdapter
import app.storage.LocalStorageImpl
import app.storage.MoshiModelSerialiser
import app.storage.NotificationPermissionStorage
import app.storage.RewardAcceptedNotificationIdsStorage
import app.storage.ShareGiftOnboarding
import app.storage.ShareRewardsPopup
import app.storage.ShareRewardsStorage
import app.storage.SystemNotificationsOnboardingStorage
import app.store.RecentStoreCache
import app.store.RecentStoreCacheImpl
import app.store2.Clearable
import app.store2.PopupDisplay
import app.storefinder.AkamaiErrorMapper
import app.storefinder.GetStoresForMapCentreUseCaseImpl
import app.storefinder.PreOrderTimeSelectionUseCase
import app.storefinder.presentation.OrderStoreSource
import app.storefinder.presentation.StoreSearchRepository
import app.sync.ContentfulSyncStorage
import app.sync.SyncRunner
import app.text2.TextSupplier
import app.time.TimeProvider
import app.transformation.GetDigitalTransformationEnabled
import app.transformation.PrepareGameSchemeData
import app.ui.navigation.ImageLoader
import app.usecase.CompletableUseCase
import app.usecase.QuaviNorQuery
import app.usecase.QuaviNorSaver
import app.usecase.QuaviNorUseCase
import app.usecase.CountFlowUseCase
import app.usecase.OrderFlowUseCase
import app.usecase.StoreSelectionUseCase
import app.voucher.Command
import app.voucher.VoucherRedeemer
import app.voucher.VoucherRemover
import app.vouchers.ActiveVoucherCountUseCase
import app.work.WorkScheduler
import app.work3.MarketingPopupFactory
import app.work3.RefreshFcmMetadataUseCase
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import uk.co.brilevia.costa.costa.common.android.widget.GenericPopupLauncher
import uk.co.brilevia.costa.costa.data.commerce.api.model.typeadapter.SelectedOptionsTypeAdapter
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase
import uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorker
import uk.co.brilevia.costa.costa.features.notification.NotificationInteractionActivity
import uk.co.brilevia.costa.costa.features.order.banner.OrderInFlightBannerLauncher
import uk.co.renmerex.coremodule.common.moshi.BigDecimalAdapter
import uk.co.renmerex.coremodule.common.moshi.CalendarAdapter
import uk.co.renmerex.coremodule.common.moshi.ZoneIdAdapter

class AppModule {

    fun provideMoshi(): Moshi {
        // Date and LocalDate get explicit type adapters, so those types are always written and
        // read through DateJsonAdapter and LocalDateAdapter. The factory from ProductOptionTypes
        // is added with addFactory, while JsonAdapterFactory goes through appendFactory. Keep that
        // split if the order of factory lookup matters.
        return Moshi.Builder()
            .addTypeAdapter(Date::class.java, DateJsonAdapter())
            .addTypeAdapter(LocalDate::class.java, LocalDateAdapter())
            .addAdapter(CalendarAdapter)
            .addAdapter(BigDecimalAdapter)
            .addAdapter(ZoneIdAdapter)
            .addAdapter(SelectedOptionsTypeAdapter())
            .addFactory(ProductOptionTypes.getProductOptionFactory())
            .appendFactory(JsonAdapterFactory())
            .build()
    }

    /**
     * The Application is returned as the app-wide Context. Everything built from it here lives for
     * the whole process and holds no Activity.
     */
    fun provideContext(application: Application): Context {
        return application
    }

    /**
     * The file is named "token_preferences" and uses MODE_PRIVATE, so it is private to this app
     * and separate from the other preference file below.
     */
    fun provideTokenSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
    }

    /**
     * This goes through applicationContext so the preferences are never tied to a shorter-lived
     * context, even if a non-application Context is injected.
     */
    fun provideCostaSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            "COSTA_SHARED_PREF", Context.MODE_PRIVATE
        )
    }

    fun provideContentfulRequestSync(
        contentfulRequestSyncWrapperImpl: ContentfulSyncRunner
    ): SyncRunner {
        return contentfulRequestSyncWrapperImpl
    }

    fun provideLastCollectStoreIdStorage(
        lastCollectStoreIdStorage: CollectStoreIdStorePrefs
    ): LastCollectStoreIdStorage {
        return lastCollectStoreIdStorage
    }

    /**
     * VehiclePrefs is exposed both as SessionTokenStore and, below, as Clearable. Each binding
     * receives whatever instance the container supplies for VehiclePrefs.
     */
    fun provideVehicleDataStorage(
        vehicleDataStorage: VehiclePrefs
    ): SessionTokenStore {
        return vehicleDataStorage
    }

    fun provideVehicleDataClearable(
        vehicleDataStorage: VehiclePrefs
    ): Clearable {
        return vehicleDataStorage
    }

    fun provideAuthTokenRepository(authTokenRepository: AuthTokenStore): AuthTokenRepository {
        return authTokenRepository
    }

    /**
     * HasDeniedLocationPermissionStorage is exposed as the general LocalStorage type, so it must
     * be the only LocalStorage binding.
     */
    fun provideHasDeniedLocationPermissionStorage(
        hasDeniedLocationPermissionStorage: HasDeniedLocationPermissionStorage
    ): LocalStorage {
        return hasDeniedLocationPermissionStorage
    }

    fun provideIsDevSettingsButtonEnabledUseCase(
        isDevSettingsButtonEnabledUseCaseImpl: IsDevSettingsButtonEnabledUseCaseImpl
    ): IsDevSettingsButtonEnabledUseCase {
        return isDevSettingsButtonEnabledUseCaseImpl
    }

    fun provideGetStoredGamesForUser(
        getStoredGamesForUserImpl: GetGameListUseCase
    ): GetStoredGamesForUser {
        return getStoredGamesForUserImpl
    }

    fun provideNotificationRouteIntentFactory(
        notificationRouteIntentFactory: NavigationIntentFactory
    ): NotificationIntents {
        return notificationRouteIntentFactory
    }

    fun provideGetSelectedStoreUseCase(
        getSelectedStoreUseCaseImpl: OrderStoreUseCase
    ): OrderStoreSource {
        return getSelectedStoreUseCaseImpl
    }

    fun provideCsdUserTrialStorage(storage: CsdUserTrialStorageImpl): CsdUserTrialStorage {
        return storage
    }

    fun provideLastTimeOnOffersScreenStorage(
        lastTimeOnOffersScreenStorage: OffersScreenTimePrefs
    ): LastTimeOffersViewedStorage {
        return lastTimeOnOffersScreenStorage
    }

    /**
     * ModelSerialiser is exposed as MoshiModelSerialiser, so consumers of that type get whichever
     * ModelSerialiser the container builds.
     */
    fun provideMoshiModelSerialiser(moshiModelSerialiser: ModelSerialiser): MoshiModelSerialiser {
        return moshiModelSerialiser
    }

    fun provideSharedPrefStoreLoyaltyStorage(
        sharedPrefStoreLoyaltyStorage: LoyaltyStorePrefs
    ): PendingTokenStore {
        return sharedPrefStoreLoyaltyStorage
    }

    fun provideDeleteExpiredGameData(
        deleteExpiredGameDataImpl: ResetGameDataUseCase
    ): DeleteExpiredGameData {
        return deleteExpiredGameDataImpl
    }

    fun provideGetContactPreferenceUseCase(
        getContactPreferenceUseCase: QuaviNorFetchUseCase
    ): QuaviNorQuery {
        return getContactPreferenceUseCase
    }

    /**
     * SystemNotificationsStore is exposed as SystemNotificationsOnboardingStorage. That binding is
     * also what the clear-all set receives.
     */
    fun provideStorageBinding(storage: SystemNotificationsStore): SystemNotificationsOnboardingStorage = storage

    fun provideCrashlytics(context: Context): FirebaseCrashlytics {
        // FirebaseCrashlytics.getInstance() needs a default FirebaseApp, and initialising the
        // default app a second time throws. Checking getApps first makes this provider work
        // whether or not Firebase has already been started elsewhere.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        // Collection is switched on again every time this provider runs. That overrides any
        // earlier runtime setting on the same instance.
        return FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
    }

    /**
     * This always returns the shared instance from ServiceInstance.getInstance, not a new one.
     */
    fun provideServiceInstance(): ServiceInstance {
        return ServiceInstance.getInstance()
    }

    fun provideAppStorage(storage: ReviewPromptPrefs): ReviewPromptState {
        return storage
    }

    fun provideSharedPrefsCsdOverviewStorage(
        sharedPrefsCsdOverviewStorage: CsdOverviewStorage
    ): ToggleStore {
        return sharedPrefsCsdOverviewStorage
    }

    /**
     * PreviousOrderFlowPrefs backs both the Clearable binding and the PreviousOrderFlowStorage
     * binding below.
     */
    fun providePreviousOrderFlowClearable(
        previousOrderFlow: PreviousOrderFlowPrefs
    ): Clearable {
        return previousOrderFlow
    }

    fun providePreviousOrderFlow(previousOrderFlow: PreviousOrderFlowPrefs): PreviousOrderFlowStorage {
        return previousOrderFlow
    }

    /**
     * UserSessionPrefs is bound to LocalStorageImpl, UserSessionStore and LocalStorageAdapter. All
     * three interfaces resolve to that one type.
     */
    fun provideLocalStorageBinding(localStorageImpl: UserSessionPrefs): LocalStorageImpl {
        return localStorageImpl
    }

    fun provideLocalStorage(localStorage: UserSessionPrefs): UserSessionStore {
        return localStorage
    }

    fun provideNotificationPermissionStorage(
        notificationPermissionStorage: NotificationPermissionPrefs
    ): NotificationPermissionStorage {
        return notificationPermissionStorage
    }

    fun provideAccountNotificationPermissionStorage(
        accountNotificationPerimssionStorage: PushPermissionPrefs
    ): AccountNotificationPermissionStorage {
        return accountNotificationPerimssionStorage
    }

    /**
     * OrdersCacheTimestampStore is exposed as LastSeenDateStore. The same binding is what
     * provideAllClearables receives as ordersCacheLastUpdateStorage.
     */
    fun provideOrdersCacheTimestampStorage(sharedPrefsOrdersCacheLastUpdateStorage: OrdersCacheTimestampStore): LastSeenDateStore {
        return sharedPrefsOrdersCacheLastUpdateStorage
    }

    /**
     * Collect store state here comes from the in-memory implementation, so its contents do not
     * survive process death.
     */
    fun provideOttStorage(storage: InMemoryCollectStoreState): CollectStoreState {
        return storage
    }

    fun provideLocalStorageAdapter(localStorage: UserSessionPrefs): LocalStorageAdapter {
        return localStorage
    }

    /**
     * The system may delete the cache directory's contents when storage is low, so only data that
     * can be rebuilt should be kept there.
     */
    fun provideCacheDirectory(context: Context): File {
        return context.cacheDir
    }

    fun provideShouldShowDeleteAccountPage(shouldShowDeleteAccountPage: DeleteAccountPageStorePrefs): DeleteAccountPageStore {
        return shouldShowDeleteAccountPage
    }

    fun provideShouldShowBrarevelOverview(shouldShowBrarevelOverview: BrarevelOverviewStorePrefs): BrarevelOverviewStore {
        return shouldShowBrarevelOverview
    }

    /**
     * DeleteAccountPageStorePrefs is also bound as DeleteAccountPageStore above. This Clearable
     * binding is the one fed into the clear-all set.
     */
    fun provideShowDeleteAccountPageClearable(shouldShowDeleteAccountPage: DeleteAccountPageStorePrefs): Clearable {
        return shouldShowDeleteAccountPage
    }

    /**
     * CollectStoreIdStorePrefs is also bound as LastCollectStoreIdStorage. This Clearable view
     * lets the clear-all set reset it.
     */
    fun provideLastCollectStoreIdClearable(lastCollectStoreIdStorage: CollectStoreIdStorePrefs): Clearable {
        return lastCollectStoreIdStorage
    }

    fun provideSharedPrefsCollectVouchersStorage(
        sharedPrefsCollectVouchersStorage: CollectVouchersPrefs
    ): CollectVouchersStorage {
        return sharedPrefsCollectVouchersStorage
    }

    fun provideClickAndServeStorage(sharedClickAndServeStorage: ClickAndServeOnboardingPrefs): ClickAndServeStorage {
        return sharedClickAndServeStorage
    }

    fun provideIsGooglePayDefault(isGooglePayDefault: GpayDefaultStore): IsGooglePayDefault {
        return isGooglePayDefault
    }

    fun provideAppConfigurationObservers(appConfigurationObservers: AppConfigurationObserversBinding): AppConfigurationObserverBinding {
        return appConfigurationObservers
    }

    fun provideCollectPreOrderStorage(sharedCollectPreOrderStorage: CollectPreOrderOnboardingPrefs): CollectPreOrderStorage {
        return sharedCollectPreOrderStorage
    }

    fun provideBeansOnboardingStorage(beansOnboardingStorage: BeansOnboardingStorageImpl): FirstOnboardingStorage {
        return beansOnboardingStorage
    }

    fun provideShareGiftOnboarding(shareGiftOnboarding: GiftOnboardingStore): ShareGiftOnboarding {
        return shareGiftOnboarding
    }

    fun provideRewardAcceptedNotificationIds(rewardAcceptedNotificationIds: RewardAcceptedStorage): RewardAcceptedNotificationIdsStorage {
        return rewardAcceptedNotificationIds
    }

    /**
     * A new ConnectivityInterceptor is built on every call, wrapping whichever NetworkStatus the
     * container supplies.
     */
    fun provideNetworkConnectivityObserver(networkConnectivityManager: NetworkStatus): ConnectivityInterceptor {
        return ConnectivityInterceptor(networkConnectivityManager)
    }

    /**
     * ConnectivityChecker receives the injected Context, which is the Application, so it never
     * holds an Activity.
     */
    fun provideConnectivityMonitor(
        context: Context
    ): NetworkStatus = ConnectivityChecker(context)

    fun provideDeveloperSettingsStorage(developerSettingsStorageImpl: DeveloperSettingsStorageImpl): DeveloperSettingsStorage {
        return developerSettingsStorageImpl
    }

    fun provideDashboardItemsFactory(dashboardItemsFactoryImpl: DashboardItemsFactoryImpl): DashboardItemsSource {
        return dashboardItemsFactoryImpl
    }

    fun provideCoroutineContextProvider(coroutineContextProviderImpl: CoroutineContextProviderImpl): CoroutineContextProvider {
        return coroutineContextProviderImpl
    }

    fun provideNotificationManager(context: Context): NotificationManager {
        // getSystemService returns an untyped object, so the cast is needed. It throws if the
        // service is absent, rather than returning null.
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun provideRequestMarketingPreferencesUseCase(requestMarketingPreferencesUseCase: QuaviNorProvider): QuaviNorUseCase {
        return requestMarketingPreferencesUseCase
    }

    fun provideIsSwitchingFromCollectPreorderToNowUseCase(
        isSwitchingFromCollectPreorderToNowUseCaseImpl: PreOrderTimeSelectionUseCase
    ): StoreSelectionUseCase {
        return isSwitchingFromCollectPreorderToNowUseCaseImpl
    }

    /**
     * Each label type is bound to a distinct StringProvider interface. Keeping the interfaces
     * separate stops the container from mixing the text sources up.
     */
    fun provideGetTransactionHistoryUseCase(getTransactionHistoryUseCaseImpl: LoyaltyOptimisationTextLabel): StringProvider5 {
        return getTransactionHistoryUseCaseImpl
    }

    fun provideRequestRefreshOffersUseCase(requestRefreshOffersUseCaseImpl: RequestRefreshOffersUseCaseImpl): RequestRefreshOffersUseCase {
        return requestRefreshOffersUseCaseImpl
    }

    fun provideGetStoredOffersFlowUseCase(
        getStoredOffersFlowUseCaseImpl: GetStoredOffersFlowUseCaseImpl
    ): GetStoredOffersFlowUseCase {
        return getStoredOffersFlowUseCaseImpl
    }

    fun provideGetYourOffersItemsFlowUseCase(
        getYourOffersItemsFlowUseCase: GetYourOffersItemsFlowUseCaseImpl
    ): GetYourOffersItemsFlowUseCase {
        return getYourOffersItemsFlowUseCase
    }

    fun provideGetSettingDataUseCase(getSettingDataUseCaseImpl: GetSettingDataUseCaseImpl): GetSettingDataUseCase {
        return getSettingDataUseCaseImpl
    }

    fun provideFetchGamesForUser(
        fetchGamesForUserImpl: SyncActiveGamesUseCase
    ): UseCase {
        return fetchGamesForUserImpl
    }

    fun provideRefreshCard(refreshCardImpl: DeleteCardUseCase): RefreshCard {
        return refreshCardImpl
    }

    fun provideCardChanges(cardChangesImpl: DeferredCardObserver): CardChanges {
        return cardChangesImpl
    }

    fun provideGetGamesObserverUseCase(
        getGamesObserverUseCaseImpl: GetGamesUseCase
    ): GetGamesObserverUseCase {
        return getGamesObserverUseCaseImpl
    }

    fun provideThrowableToStateMapper(
        throwableToStateMapper: AkamaiErrorMapper
    ): ThrowableToStateMapper {
        return throwableToStateMapper
    }

    fun provideGetRegLoyaltySubtitleUseCase(
        getRegLoyaltySubtitleUseCaseImpl: GetRegLoyaltySubtitleUseCaseImpl
    ): GetRegLoyaltySubtitleUseCase {
        return getRegLoyaltySubtitleUseCaseImpl
    }

    /**
     * DefaultTextLabel maps to StringProvider, and the alternate, third and fourth labels follow
     * with the numbered providers below.
     */
    fun provideGetHomeStoreLabelUseCase(
        getHomeStoreLabelUseCaseImpl: DefaultTextLabel
    ): StringProvider {
        return getHomeStoreLabelUseCaseImpl
    }

    fun provideGetRewardsAboutTextUseCase(
        getRewardsAboutTextUseCaseImpl: AlternateTextLabel
    ): StringProvider2 {
        return getRewardsAboutTextUseCaseImpl
    }

    fun provideGetRewardsClaimTextUseCase(
        getRewardsClaimTextUseCaseImpl: ThirdTextLabel
    ): StringProvider3 {
        return getRewardsClaimTextUseCaseImpl
    }

    fun provideGetRewardsTermsAndConditionsUseCase(
        getRewardsTermsAndConditionsUseCaseImpl: FourthTextLabel
    ): StringProvider4 {
        return getRewardsTermsAndConditionsUseCaseImpl
    }

    fun provideGetFirstNameUseCase(getFirstNameUseCaseImpl: LocalStorageReader): TextSupplier {
        return getFirstNameUseCaseImpl
    }

    /**
     * A fresh DefaultHandler is created on each call.
     */
    fun provideDefaultHandler(): DefaultHandler {
        return DefaultHandler()
    }

    fun provideIsSocialSignInSupportedUseCase(
        isSocialSignInSupportedUseCaseImpl: IsSocialSignInSupportedUseCaseImpl
    ): IsSocialSignInSupported {
        return isSocialSignInSupportedUseCaseImpl
    }

    fun provideIsOffersEnabledUseCase(
        isOffersEnabledUseCaseImpl: IsOffersEnabledUseCaseImpl
    ): IsOffersEnabledUseCase {
        return isOffersEnabledUseCaseImpl
    }

    fun provideOfferUseCase(
        useCase: OfferUseCase
    ): ExecutableAction {
        return useCase
    }

    /**
     * This is an expression-bodied binding of DeepLinkResolverImpl to DeepLinkResolver.
     */
    fun provideMapper(
        mapper: DeepLinkResolverImpl
    ): DeepLinkResolver = mapper

    fun provideQrCodeBinding(impl: GetStoredActiveOffersUseCaseImpl): ActiveOffersSource {
        return impl
    }

    fun provideDynamicLinkHandler(dynamicLinkHandlerImpl: DynamicLinkHandlerImpl): ActivityObservableProvider {
        return dynamicLinkHandlerImpl
    }

    fun provideCreateDynamicLink(createDynamicLinkImpl: CreateDynamicLinkImpl): CoffeeClubApi {
        return createDynamicLinkImpl
    }

    fun provideGetActiveFreeDrinksAndBirthday(
        getActiveFreeDrinksAndBirthday: GetFooterBannerVouchersUseCaseImpl
        ): OrderFlowUseCase {
        return getActiveFreeDrinksAndBirthday
    }

    fun provideGetQRCodeContent(
        getQRCodeContentImpl: GetQRCodeContentImpl
    ): AsyncStringSource {
        return getQRCodeContentImpl
    }

    fun provideTimeProvider(timeProvider: SystemTimeProvider): TimeProvider {
        return timeProvider
    }

    fun provideUpdateQuaviNor(
        updateQuaviNorUseCase: QuaviNorSaveUseCase
    ): QuaviNorSaver {
        return updateQuaviNorUseCase
    }

    fun provideNotificationsPreferenceManager(
        notificationsPreferenceManagerImpl: NotificationsPreferenceManagerImpl
    ): ActionStateListener {
        return notificationsPreferenceManagerImpl
    }

    fun provideGetStoresForMapCentreUseCase(
        getStoresForMapCentreUseCase: GetStoresForMapCentreUseCaseImpl
    ): StoreSearchRepository {
        return getStoresForMapCentreUseCase
    }

    fun provideDashboardObserver(
        getDashboardObserverUseCaseImpl: DashboardObserver
    ): ActionRunner {
        return getDashboardObserverUseCaseImpl
    }

    fun provideOfferHandlerBinding(impl: OfferHandlerImpl): VoucherRemover {
        return impl
    }

    fun provideOfferActionBinding(impl: OfferActionImpl): VoucherRedeemer {
        return impl
    }

    fun provideOfferIconRenderer(offerIconRendererImpl: OfferIconRendererImpl): ImageLoader {
        return offerIconRendererImpl
    }

    fun provideContactPreferenceStorage(contactPreferenceStorage: MarketingRePromptStore): ContactPreferenceStorage {
        return contactPreferenceStorage
    }

    fun provideFcmTokenRepository(fcmTokenRepository: FcmTokenRepository): FcmTokenSource{
        return fcmTokenRepository
    }

    fun provideFcmRepository(repository: FirebaseTokenRepository): FirebaseRepository {
        return repository
    }

    fun provideManager(manager: RequestNotificationsPermissionHandler): NotificationPermissionHandler {
        return manager
    }

    fun provideRecentStoreCache(
        recentStoreCacheImpl: RecentStoreCacheImpl
    ): RecentStoreCache {
        return recentStoreCacheImpl
    }

    /**
     * With the application context, Glide ties these requests to the application lifecycle. They
     * are not paused or cleared when an individual Activity stops.
     */
    fun provideGlideRequestManager(context: Context): RequestManager =
        Glide.with(context)

    fun provideOrderInFlightBannerFragment(
        orderInFlightBannerFragmentImpl: OrderInFlightBannerLauncher
    ): FragmentActionListener {
        return orderInFlightBannerFragmentImpl
    }

    fun provideSchedulersProvider(schedulersProvider: RxSchedulers): Schedulers {
        return schedulersProvider
    }

    fun provideShareRewardsStorage(shareRewardsStorage: RewardsCodeStore): ShareRewardsStorage {
        return shareRewardsStorage
    }

    fun provideShareRewardsPopup(shareRewardsPopup: ShareRewardsPopupStore): ShareRewardsPopup {
        return shareRewardsPopup
    }

    fun provideContactlessDeepLinkUsedStorage(contactlessDeepLinkUsedStorage: ContactlessDeepLinkUsedStorage): ContactlessDeepLinkStorage {
        return contactlessDeepLinkUsedStorage
    }

    /**
     * Every parameter must be usable as a Clearable for setOf to infer Set<Clearable>. The ten
     * leading ones are injected as plain Clearable and are told apart only by the container's
     * qualifiers. Adding a store to the clear-on-reset set means adding both a parameter and a set
     * element.
     */
    fun provideAllClearables(
        cardCacheClearable: Clearable,
        loyaltyDatabaseClearable: Clearable,
        commerceDatabaseClearable: Clearable,
        obnoTiaDatabaseClearable: Clearable,
        inviteTCAcceptedStorageClearable: Clearable,
        notificationClearable: Clearable,
        vehicleDataClearable: Clearable,
        showDeleteAccountPageClearable: Clearable,
        lastCollectStoreIdClearable: Clearable,
        isOrderFlowCollectClearable: Clearable,
        sharedPrefsContentfulStorage: LastContentfulSyncStore,
        sharedPrefsLastTimeActiveGamesBeenCalled: GameCachePrefs,
        sharedPrefsRewardAcceptedStorage: RewardAcceptedStorage,
        sharedPrefsShareGiftOnboardingStorage: GiftOnboardingStore,
        cartStateRepo: CartRepository,
        sharedPrefsProfilingPermissionStorage: ProfilingPermissionPrefs,
        sharedPrefsCollectPreOrderStorage: CollectPreOrderOnboardingPrefs,
        sharedPrefsCollectVouchersStorage: CollectVouchersPrefs,
        sharedClickAndServeStorage: ClickAndServeOnboardingPrefs,
        requestRefreshContentCardsUseCase: RequestRefreshContentCardsUseCase,
        getRemoteOnboardingUseCase: OnboardingSelector,
        hasSeenSystemNotificationsOnboardingStorage: SystemNotificationsOnboardingStorage,
        orderDatabase: OrderDatabase,
        ordersCacheLastUpdateStorage: LastSeenDateStore,
        ottStorage: CollectStoreState,
        csdUserTrialStorage: CsdUserTrialStorage
    ): Set<Clearable> {
        // setOf builds a LinkedHashSet. Iteration follows this argument order, not the parameter
        // order; the gift and reward storages are swapped here, and the content-cards refresh
        // comes last. Arguments that are equal, such as the same instance passed under two
        // parameters, collapse into one entry, so the set can hold fewer than 26 items.
        return setOf(
            cardCacheClearable,
            loyaltyDatabaseClearable,
            commerceDatabaseClearable,
            obnoTiaDatabaseClearable,
            inviteTCAcceptedStorageClearable,
            notificationClearable,
            vehicleDataClearable,
            showDeleteAccountPageClearable,
            lastCollectStoreIdClearable,
            isOrderFlowCollectClearable,
            sharedPrefsContentfulStorage,
            sharedPrefsLastTimeActiveGamesBeenCalled,
            sharedPrefsShareGiftOnboardingStorage,
            sharedPrefsRewardAcceptedStorage,
            cartStateRepo,
            sharedPrefsProfilingPermissionStorage,
            sharedPrefsCollectPreOrderStorage,
            sharedPrefsCollectVouchersStorage,
            sharedClickAndServeStorage,
            getRemoteOnboardingUseCase,
            hasSeenSystemNotificationsOnboardingStorage,
            orderDatabase,
            ordersCacheLastUpdateStorage,
            ottStorage,
            csdUserTrialStorage,
            requestRefreshContentCardsUseCase
        )
    }

    /**
     * LastContentfulSyncStore serves both as ContentfulSyncStorage here and as a member of the
     * clear-all set.
     */
    fun provideContentfulStorage(sharedPrefsContentfulStorage: LastContentfulSyncStore): ContentfulSyncStorage {
        return sharedPrefsContentfulStorage
    }

    fun provideGetContentfulOnboardingPagesUseCase(
        getContentfulOnboardingPagesUseCaseImpl: GetContentfulOnboardingPagesUseCaseImpl
    ): OnboardingProvider {
        return getContentfulOnboardingPagesUseCaseImpl
    }

    fun provideGetOnboardingPagesUseCase(
        getOnboardingPagesUseCaseImpl: GetOnboardingPagesUseCaseImpl
    ): OnboardingFactory {
        return getOnboardingPagesUseCaseImpl
    }

    fun provideGenericDialogFragmentFactory(
        genericDialogFragmentFactoryImpl: GenericPopupLauncher
    ): PopupDisplay {
        return genericDialogFragmentFactoryImpl
    }

    fun provideGlobalErrorHandler(
        globalErrorHandlerImpl: GlobalErrorHandlerImpl
    ): GlobalErrorHandler {
        return globalErrorHandlerImpl
    }

    fun provideGlobalErrorDisplayManager(
        globalErrorDisplayManagerImpl: GlobalErrorDisplayManagerImpl
    ): GlobalErrorDisplayHelper {
        return globalErrorDisplayManagerImpl
    }

    fun provideGetPopupByTypeUseCase(
        getPopupByTypeUseCase: MarketingPopupFactory
    ): GetPopupByTypeUseCase {
        return getPopupByTypeUseCase
    }

    fun provideGetOriginApp(
        getOriginAppImpl: RegionProvider
    ): GetOriginApp {
        return getOriginAppImpl
    }

    fun provideStartCartMigration(startCartMigrationImpl: StartCartMigrationImpl): StartCartMigration {
        return startCartMigrationImpl
    }

    /**
     * A new AnalyticsInterceptor is created on each call around the given reporter.
     */
    fun provideCrashAnalytics(crashAnalyticsTracker: NetworkErrorReporter): AnalyticsInterceptor {
        return AnalyticsInterceptor(crashAnalyticsTracker)
    }

    fun provideCompositeAnalyticsTracker(
        compositeAnalyticsTrackerImpl: CompositeAnalyticsTrackerImpl
    ): CompositeAnalyticsTracker {
        return compositeAnalyticsTrackerImpl
    }

    fun provideUxAnalytics(uxAnalyticsImpl: UxAnalyticsImpl): UxAnalytics {
        return uxAnalyticsImpl
    }

    fun provideAcceptTermsAndCheckPromoterCodeUseCase(
        acceptTermsAndCheckPromoterCodeUseCaseImpl: AcceptTermsAndCheckPromoterCodeUseCaseImpl
    ): AcceptTermsAndCheckPromoterCodeUseCase {
        return acceptTermsAndCheckPromoterCodeUseCaseImpl
    }

    fun provideLogout(logoutImpl: RemoteLogoutCleanup): Logout {
        return logoutImpl
    }

    fun provideAcceptRewardsWorkResultsHandler(
        acceptRewardsWorkResultsHandlerImpl: AcceptRewardsWorkResultsHandlerImpl
    ): WorkInfoMapper {
        return acceptRewardsWorkResultsHandlerImpl
    }

    /**
     * RefreshFcmMetadataUseCase is exposed only through the general CompletableUseCase type. Any
     * second binding of that type would clash with this one.
     */
    fun provideRefreshUserMetaDataUseCase(
        refreshUserMetaDataUseCaseImpl: RefreshFcmMetadataUseCase
    ): CompletableUseCase = refreshUserMetaDataUseCaseImpl

    fun provideGetDigitalTransformationEnabled(getDigitalTransformationEnabled: RefreshOffersAndContentCards): GetDigitalTransformationEnabled {
        return getDigitalTransformationEnabled
    }

    /**
     * The return type is fully qualified because a second type named
     * IsDigitalTransformationEnabled is imported from app.refresh as the parameter type.
     */
    fun provideIsDigitalTransformationEnabled(
        isDigitalTransformationEnabled: IsDigitalTransformationEnabled
    ): app.usecase.IsDigitalTransformationEnabled {
        return isDigitalTransformationEnabled
    }

    fun providePrepareGameSchemeDataUseCase(
        prepareGameSchemeDataUseCaseImpl: PrepareGameSchemeDataUseCaseImpl
    ): PrepareGameSchemeData {
        return prepareGameSchemeDataUseCaseImpl
    }

    fun provideGetDeepLinkRouteUseCase(
        getDeepLinkRouteUseCase: StartDestinationResolver
    ): DestinationResolver {
        return getDeepLinkRouteUseCase
    }

    /**
     * Only NotificationInteractionActivity is listed. Any other Activity that should count as an
     * interaction entry point must be added to this array.
     */
    fun provideInteractionActivities(): Array<KClass<out Activity>> = arrayOf(NotificationInteractionActivity::class)

    /**
     * The return type is inferred, so this binds the concrete PaymentCardUtils and not an
     * interface.
     */
    fun providePaymentCardUtils() = PaymentCardUtils()

    /**
     * The scheduler comes from WorkScheduler.getInstance with the app context, not from a
     * constructor.
     */
    fun provideWorkManager(context: Context): WorkScheduler {
        return WorkScheduler.getInstance(context)
    }

    fun provideGcmSenderId(): String {
        return "YOUR_GCM_SENDER_ID"
    }

    /**
     * This returns the Java Class, not the KClass that provideInteractionActivities supplies, so
     * callers needing a Class<*> get one without conversion.
     */
    fun provideNotificationInteractionActivityClass(): Class<*> {
        return NotificationInteractionActivity::class.java
    }

    fun provideProductCatalogUrl(baseUrls: ServiceUrls): String {
        return baseUrls.baseUrl + "collect/media/catalog/product"
    }

    /**
     * The base URL comes from BuildConfig, so it is fixed per build rather than chosen at runtime.
     */
    fun provideBaseUrl(): String {
        return BuildConfig.API_BASE
    }

    fun provideConfigName(): String {
        return Settings2.CONFIG_NAME
    }

    fun provideContentfulCacheDuration(): Long {
        // The configured minutes are widened to Long before conversion, so large values cannot
        // overflow Int arithmetic. For example, 30 minutes gives 1,800,000 ms.
        return TimeUnit.MINUTES.toMillis(Settings2.CONTENTFUL_CACHE_DURATION_IN_MINUTES.toLong())
    }

    fun provideCurrencyFormat(): NumberFormat {
        // The locale is fixed to UK, so formatting ignores the device locale. For example, 2.5
        // formats as "£2.50".
        return NumberFormat.getCurrencyInstance(Locale.UK)
    }

    /**
     * The constant string and number values below are returned exactly as written. Anything that
     * compares against them must use the same literals.
     */
    fun getPlatformCode(): String {
        return "A"
    }

    fun getAppVersionName(): String {
        return "4.48.1"
    }

    fun getAppPackageName(): String {
        return "uk.co.brilevia.costa.costa"
    }

    fun getBuildNumber(): Int {
        return 25995
    }

    /**
     * Build.VERSION values describe the device the app is running on, read at runtime.
     */
    fun getAndroidVersionRelease(): String {
        return Build.VERSION.RELEASE
    }

    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * These resource ids are read from DialogImages, ErrorCodes and ResourceIdsSecondary each time
     * the provider runs.
     */
    fun getDefaultIntValue(): Int {
        return DialogImages.defaultImage
    }

    fun getErrorCodeValue(): Int {
        return ErrorCodes.defaultErrorCode
    }

    /**
     * This always returns true, with no condition.
     */
    fun isConsentGranted(): Boolean {
        return true
    }

    /**
     * The time is captured when this provider runs. A consumer that keeps the injected value sees
     * that moment, not the current time at each use.
     */
    fun provideCurrentDateTime(): LocalDateTime {
        return LocalDateTime.now()
    }

    /**
     * The flags below return literal values, except isClickAndServePhase2Enabled, which reads
     * Settings2 at call time.
     */
    fun isFeatureEnabledByDefault(): Boolean {
        return true
    }

    fun isFeatureSupported(): Boolean {
        return true
    }

    fun isClickAndServePhase2Enabled(): Boolean {
        return Settings2.CLICK_AND_SERVE_PHASE_2_ENABLED
    }

    fun isEnabledForAllUsers(): Boolean {
        return true
    }

    fun isFeatureDisabled(): Boolean {
        return false
    }

    fun isFeatureAvailable(): Boolean {
        return true
    }

    /**
     * The manufacturer, model and hardware strings come from the running device and can differ
     * between devices of the same product line.
     */
    fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getDeviceHardware(): String {
        return Build.HARDWARE
    }

    fun provideQuaviNorForceEdit(impl: ActiveVoucherCountUseCase): CountFlowUseCase {
        return impl
    }

    fun provideInputStreamFileWriter(inputStreamFileWriter: Defaults): InputStreamFileWriter {
        return inputStreamFileWriter
    }

    /**
     * The value is returned unchanged; nothing here scales or validates it.
     */
    fun getDefaultDelayMultiplier(): Double {
        return 12.43
    }

    fun provideScaleFactor(): Double {
        return 2.0
    }

    fun getConfigResourceId(): Int {
        return ResourceIdsSecondary.configResource
    }

    /**
     * This is a fixed count returned as an Int.
     */
    fun getRetryLimit(): Int {
        return 9
    }

    /**
     * LoyaltyOptimisationEnabledChecker is exposed as the general BooleanProvider type, so this
     * must stay the only binding of BooleanProvider.
     */
    fun provideIsLoyaltyOptimisationEnabledUseCase(
        isLoyaltyOptimisationEnabledUseCase: LoyaltyOptimisationEnabledChecker
    ): BooleanProvider = isLoyaltyOptimisationEnabledUseCase

    /**
     * The worker's fully qualified class name is used as a string. Moving or renaming
     * AcceptRewardVouchersWorker changes this value for anything keyed by it.
     */
    fun getAcceptRewardVouchersWorkerName(): String {
        return AcceptRewardVouchersWorker::class.java.name
    }

    fun provideScanOptionsFactory(scanOptionsFactoryImpl: ScanOptionsFactoryImpl): ResultFactory{
        return scanOptionsFactoryImpl
    }

    fun provideAcceptRewardVouchersWorkerName(getAcceptRewardVouchersWorkerNameUseCaseImpl: NamedWork): Command {
        return getAcceptRewardVouchersWorkerNameUseCaseImpl
    }

    fun provideAcceptRewardVouchersWorkManager(acceptRewardVouchersWorkManagerImpl: AcceptRewardVouchersWorkManagerImpl): AcceptRewardVouchersWorkManager{
        return acceptRewardVouchersWorkManagerImpl
    }
}
