/*
 * Wires the app's Dagger object graph: it maps concrete classes to the interfaces other code
 * injects, builds Android framework objects from the application Context, and supplies a
 * configured Moshi, a set of Clearable stores and a block of fixed named values. Most providers
 * simply return their parameter, so Dagger builds the concrete class and this module only upcasts
 * it. Control starts at the Application, which provideContext turns into the Context that every
 * preference, system-service, WorkManager, Glide and Crashlytics provider needs. Several
 * preference classes are handed out under two types, once as a store and once as a Clearable, and
 * provideAllClearables gathers those and others into one set. Because no provider here carries a
 * scope annotation, Dagger calls each provider again for every injection.
 */
package app.inject

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.braze.BrazeInitializer
import dagger.Module
import dagger.Provides
import javax.inject.Named
import actions.BooleanProvider
import actions.StringProvider
import actions.StringProvider4
import actions.StringProvider5
import analytics.CompositeAnalyticsTracker
import analytics.Analytics2 as UxAnalytics
import factory.AnalyticsEventTracker as CompositeAnalyticsTrackerImpl
import app.analytics.UxCamAnalytics as UxAnalyticsImpl
import app.cart.StartCartMigration
import app.cart.migration.StartCartMigrationImpl
import app.cart2.OrderStoreUseCase
import app.cart4.CartRepository
import app.time.SystemTimeProvider
import app.config.BuildConfig
import app.config.ServiceUrls
import app.loyalty.preferences.QuaviNorFetchUseCase
import app.loyalty.preferences.QuaviNorSaveUseCase
import app.contentcards.RequestRefreshContentCardsUseCase
import app.contentful.ContentfulSyncRunner
import app.contentful.cache.LastContentfulSyncStore
import app.coroutines.CoroutineContextProvider
import app.coroutines.CoroutineContextProviderImpl
import counter.NavigationIntentFactory
import factory2.DashboardItemsFactoryImpl
import dashboard.items.DashboardItemsSource
import dashboard.items.WorkInfoMapper
import app.dashboard3.DashboardObserver
import app.converter.DeepLinkResolver
import app.defaults2.Defaults
import app.defaults2.FileWriter
import usecase.IsDevSettingsButtonEnabledUseCase
import usecase.IsSocialSignInSupportedUseCase
import app.devsettings.impl.IsDevSettingsButtonEnabledUseCaseImpl
import app.devsettings.impl.IsSocialSignInSupportedUseCaseImpl
import app.di.basket.AcceptRewardVouchersWorkManagerImpl
import app.di.basket.AcceptRewardsWorkData as AcceptRewardsWorkResultsHandlerImpl
import app.di.basket4.LocalStorageReader
import app.di.login.PrepareGameSchemeUseCaseImpl as PrepareGameSchemeDataUseCaseImpl
import app.di.orders.SyncActiveGamesUseCase
import app.di.prefs.AccountNotificationPermissionStorage
import app.di.prefs.TokenPreferences as AuthTokenStore
import app.di.prefs.OnboardingPreferences as BeansOnboardingStorageImpl
import app.di.prefs.ClickAndServeOnboardingPrefs
import app.di.prefs.CollectPreOrderOnboardingPrefs
import app.di.prefs.CollectStoreIdStorePrefs
import app.di.prefs.CollectStoreState
import app.di.prefs.CollectVouchersPrefs
import app.di.prefs.ContactlessDeepLinkStore as ContactlessDeepLinkStorage
import app.di.prefs.ContactlessDeepLinkPreferences as ContactlessDeepLinkUsedStorage
import app.di.prefs.CsdOverviewPreferences as CsdOverviewStorage
import app.di.prefs.CsdUserTrialStorage
import app.di.prefs.CsdUserTrialPreferences as CsdUserTrialStorageImpl
import app.di.prefs.DeleteAccountPageStore
import app.di.prefs.DeleteAccountPageStorePrefs
import app.di.prefs.FeatureFlagPreferences as DeveloperSettingsStorageImpl
import app.di.prefs.GameCachePrefs
import app.di.prefs.GiftOnboardingStore
import app.di.prefs.GpayDefaultStore
import app.di.prefs.LocationPermissionPreferences as HasDeniedLocationPermissionStorage
import app.di.prefs.InMemoryCollectStoreState
import app.di.prefs.GpayDefaultPaymentStore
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
import app.di.prefs.PreviousOrderFlowPreferences
import app.di.prefs.ProfilingPreferences
import app.di.prefs.PushPermissionPrefs
import app.di.prefs.ReviewPromptPrefs
import app.di.prefs.ReviewPromptState
import app.di.prefs.RewardAcceptedStorage
import app.di.prefs.RewardsCodeStore
import app.di.prefs.SessionTokenStore
import app.di.prefs.ShareRewardsPopupPreferences as ShareRewardsPopupStore
import app.di.prefs.SystemNotificationsStore
import app.di.prefs.ToggleStore
import app.di.prefs.UserSessionPrefs
import app.di.prefs.UserSessionStore
import app.di.prefs.VehiclePrefs
import app.di.providers.FirebaseDynamicLinkCreator as CreateDynamicLinkImpl
import app.di.providers.DynamicLinkHandler as DynamicLinkHandlerImpl
import app.di.providers.PreviousOrderFlowStorage
import app.di3.ActiveOffersSource
import app.di3.AsyncStringSource
import app.errors.ErrorMapper as ThrowableToStateMapper
import errors2.GlobalErrorDisplayHelper
import errors2.DialogErrorHandler as GlobalErrorDisplayManagerImpl
import errors2.GlobalErrorHandler
import app.errors.GlobalErrorHandlerImpl
import app.factories.ContentfulOnboardingRepository as GetContentfulOnboardingPagesUseCaseImpl
import app.fcm2.FcmTokenRepository
import app.fcm2.FcmTokenSource
import app.fcm2.FirebaseRepository
import app.fcm2.FirebaseTokenRepository
import app.features.DefaultTextLabel
import app.features.FourthTextLabel
import app.features.LoyaltyOptimisationEnabledChecker
import app.features.LoyaltyOptimisationTextLabel
import app.fragment.callback.FragmentActionListener
import app.games.ResetGameData as DeleteExpiredGameData
import app.games.ObserveGames as GetGamesObserverUseCase
import app.games.GetGameList as GetStoredGamesForUser
import app.loyalty7.UseCase
import app.game3.GetGameListUseCase
import app.game3.GetGamesUseCase
import app.game3.ResetGameDataUseCase
import com.squareup.moshi.Moshi
import app.jsondate.DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import usecases.ObserveCardUseCase as CardChanges
import loyalty.DeferredCardObserver
import app.loyalty.registration.GetRegLoyaltySubtitleUseCaseImpl
import loyalty.GetRegLoyaltySubtitleUseCase
import loyalty.usecases.QuaviNorProvider
import app.loyalty5.productOptionFactory
import app.mapping2.DeepLinkResolverImpl
import app.navigation.StartDestinationResolver
import network.ActivityObservableProvider
import network.CoffeeClubApi
import app.network2.ConnectivityChecker
import app.network2.NetworkStatus
import notification.NotificationIntents
import app.notification.di.NotificationsPreferenceManagerImpl
import notification.landing.ActionStateListener
import notifications2.ActionRunner
import notifications2.ResultFactory
import app.offers.GetFooterBannerVouchersUseCaseImpl
import app.offers.CardNumberProvider
import app.offers.GetStoredActiveOffersUseCaseImpl
import app.offers.usecase.GetObnoTiaUseCase as GetStoredOffersFlowUseCaseImpl
import app.offers.usecase.OffersListUseCase as GetYourOffersItemsFlowUseCase
import app.offers.usecase.NamedWork
import app.offers.usecase.RequestRefreshOffersUseCaseImpl
import app.offers.enabled.IsOffersEnabledUseCaseImpl
import app.offers.source.OffersSource as GetYourOffersItemsFlowUseCaseImpl
import app.offers.ui.OfferActionImpl
import app.offers.ui.OfferHandlerImpl
import app.offers.ui.OfferIconRendererImpl
import app.usecase2.ObservableUseCase as GetStoredOffersFlowUseCase
import app.usecase2.IsOffersEnabledUseCase
import app.usecase2.RequestRefreshOffersUseCase
import app.onboarding.OnboardingFactory
import app.onboarding.OnboardingProvider
import onboarding4.OnboardingFactory as GetOnboardingPagesUseCaseImpl
import app.onboarding2.OnboardingSelector
import app.origin.GetOriginApp
import paymentcard.PaymentCardUtils
import app.notification.permission.NotificationPermissionHandler
import app.notification.permission.RequestNotificationsPermissionHandler
import content.GetPopupByTypeUseCase
import usecases.AcceptTermsAndCheckPromoterCodeUseCase
import app.referral.AcceptTermsAndCheckPromoterCode as AcceptTermsAndCheckPromoterCodeUseCaseImpl
import app.refresh.DeveloperSettingsCheck
import app.refresh.RefreshOffersAndContentCards
import app.region.RegionProvider
import app.resources4.DialogImages
import app.resources4.ErrorCodes
import app.resources6.ResourceIdsSecondary
import app.resources6.Settings2
import app.rewards.AcceptRewardVouchersWorkManager
import scanoptions.ScanOptionsInput as ScanOptionsFactoryImpl
import app.schedulers.RxSchedulers
import app.schedulers.Schedulers
import app.serialisation.LocalDateAdapter
import app.serialisation.ModelSerialiser
import app.splash.DestinationResolver
import app.storage.AuthTokenRepository
import app.storage.ClickAndServeStorage
import app.storage.CollectPreOrderStorage
import app.storage.CollectVouchersStorage
import marketing.MarketingRePromptSettings as ContactPreferenceStorage
import app.storage.DeveloperSettingsStorage
import app.storage.FirstOnboardingStorage
import app.storage.LastTimeOffersViewedStorage
import storage.DeniedLocationPermissionStorage as LocalStorage
import app.storage.MoshiModelSerialiser
import app.storage.NotificationPermissionStorage
import app.storage.RewardAcceptedNotificationIdsStorage
import app.storage.GiftOnboardingStorage as ShareGiftOnboarding
import storage.ShareRewardsPopupStorage as ShareRewardsPopup
import app.storage.ShareRewardsStorage
import app.storage.SystemNotificationsOnboardingStorage
import app.store2.Clearable
import app.store2.PopupDisplay
import app.storefinder.AkamaiErrorMapper
import app.storefinder.GetStoresForMapCentreUseCaseImpl
import app.storefinder.PreOrderTimeSelectionUseCase
import app.storefinder.presentation.OrderStoreSource
import app.storefinder.presentation.StoreSearchRepository
import storage.LastContentfulSyncStorage as ContentfulSyncStorage
import sync.SyncRunner
import app.text2.TextSupplier
import app.timeprovider.TimeProvider
import refresher.RefreshUseCase as GetDigitalTransformationEnabled
import app.transformation.PrepareGameSchemeData
import app.ui.navigation.ImageLoader
import app.usecase.CompletableUseCase
import app.usecase.QuaviNorQuery
import app.usecase.QuaviNorSaver
import app.usecase.QuaviNorUseCase
import app.usecase.OrderFlowUseCase
import app.usecase.StoreSelectionUseCase
import app.voucher.Command
import app.voucher.VoucherRedeemer
import app.voucher.VoucherRemover
import androidx.work.WorkManager as WorkScheduler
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

/**
 * Holds no fields, so Dagger may create or reuse it freely; any sharing of instances depends on
 * scope annotations on the injected classes, since none of these provider methods has one.
 */
@Module
class AppModule {

    /**
     * Adapters are consulted in registration order, so the Date, LocalDate, Calendar, BigDecimal,
     * ZoneId, selected-options and product-option adapters are tried before anything else. The
     * Kotlin reflection factory goes in through addLast, which makes it the fallback for any type
     * no explicit adapter claims. Each injection builds a new Moshi, so adapter caches are not
     * shared between consumers.
     */
    @Provides
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(Date::class.java, DateJsonAdapter())
            .add(LocalDate::class.java, LocalDateAdapter())
            .add(CalendarAdapter)
            .add(BigDecimalAdapter)
            .add(ZoneIdAdapter)
            .add(SelectedOptionsTypeAdapter())
            .add(productOptionFactory)
            .addLast(JsonAdapterFactory())
            .build()
    }

    /**
     * The Application is the only Context this module hands out, so every provider below that
     * takes a Context gets an application-wide one rather than an Activity; Dagger needs the
     * Application itself bound elsewhere in the component.
     */
    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    @Named("tokenSharedPreferences")
    fun provideTokenSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
    }

    /**
     * This is the default SharedPreferences binding for the graph. applicationContext gives the
     * same object here because the injected Context is already the Application.
     */
    @Provides
    fun provideCostaSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            "COSTA_SHARED_PREF", Context.MODE_PRIVATE
        )
    }

    /**
     * Anything asking for a SyncRunner gets ContentfulSyncRunner; to swap the sync implementation,
     * change only this parameter type.
     */
    @Provides
    fun provideContentfulRequestSync(
        contentfulRequestSyncWrapperImpl: ContentfulSyncRunner
    ): SyncRunner {
        return contentfulRequestSyncWrapperImpl
    }

    /**
     * CollectStoreIdStorePrefs is also bound as the named lastCollectStoreIdClearable further
     * down, so it is both read as a store and wiped in provideAllClearables.
     */
    @Provides
    fun provideLastCollectStoreIdStorage(
        lastCollectStoreIdStorage: CollectStoreIdStorePrefs
    ): LastCollectStoreIdStorage {
        return lastCollectStoreIdStorage
    }

    /**
     * VehiclePrefs serves as the SessionTokenStore here and as the vehicleDataClearable below;
     * whether both callers share one instance depends on how VehiclePrefs itself is scoped.
     */
    @Provides
    fun provideVehicleDataStorage(
        vehicleDataStorage: VehiclePrefs
    ): SessionTokenStore {
        return vehicleDataStorage
    }

    /**
     * The name ties this Clearable to the vehicleDataClearable parameter of provideAllClearables,
     * which is where VehiclePrefs gets reset.
     */
    @Provides
    @Named("vehicleDataClearable")
    fun provideVehicleDataClearable(
        vehicleDataStorage: VehiclePrefs
    ): Clearable {
        return vehicleDataStorage
    }

    /**
     * AuthTokenStore is the imported alias for TokenPreferences, so AuthTokenRepository requests
     * resolve to that preferences class.
     */
    @Provides
    fun provideAuthTokenRepository(authTokenRepository: AuthTokenStore): AuthTokenRepository {
        return authTokenRepository
    }

    /**
     * LocalStorage here is the alias for DeniedLocationPermissionStorage, and the argument is the
     * alias for LocationPermissionPreferences; the aliases, not the underlying names, are what the
     * rest of this module uses.
     */
    @Provides
    fun provideHasDeniedLocationPermissionStorage(
        hasDeniedLocationPermissionStorage: HasDeniedLocationPermissionStorage
    ): LocalStorage {
        return hasDeniedLocationPermissionStorage
    }

    @Provides
    fun provideIsDevSettingsButtonEnabledUseCase(
        isDevSettingsButtonEnabledUseCaseImpl: IsDevSettingsButtonEnabledUseCaseImpl
    ): IsDevSettingsButtonEnabledUseCase {
        return isDevSettingsButtonEnabledUseCaseImpl
    }

    /**
     * Resolves the GetStoredGamesForUser alias, which is GetGameList, to GetGameListUseCase.
     */
    @Provides
    fun provideGetStoredGamesForUser(
        getStoredGamesForUserImpl: GetGameListUseCase
    ): GetStoredGamesForUser {
        return getStoredGamesForUserImpl
    }

    @Provides
    fun provideNotificationRouteIntentFactory(
        notificationRouteIntentFactory: NavigationIntentFactory
    ): NotificationIntents {
        return notificationRouteIntentFactory
    }

    @Provides
    fun provideGetSelectedStoreUseCase(
        getSelectedStoreUseCaseImpl: OrderStoreUseCase
    ): OrderStoreSource {
        return getSelectedStoreUseCaseImpl
    }

    /**
     * CsdUserTrialStorage resolved here is also the csdUserTrialStorage parameter of
     * provideAllClearables, so the trial storage is cleared along with the rest.
     */
    @Provides
    fun provideCsdUserTrialStorage(storage: CsdUserTrialStorageImpl): CsdUserTrialStorage {
        return storage
    }

    @Provides
    fun provideLastTimeOnOffersScreenStorage(
        lastTimeOnOffersScreenStorage: OffersScreenTimePrefs
    ): LastTimeOffersViewedStorage {
        return lastTimeOnOffersScreenStorage
    }

    /**
     * Resolves MoshiModelSerialiser to ModelSerialiser, which presumably takes the Moshi built
     * above if its constructor asks for one.
     */
    @Provides
    fun provideMoshiModelSerialiser(moshiModelSerialiser: ModelSerialiser): MoshiModelSerialiser {
        return moshiModelSerialiser
    }

    @Provides
    fun provideSharedPrefStoreLoyaltyStorage(
        sharedPrefStoreLoyaltyStorage: LoyaltyStorePrefs
    ): PendingTokenStore {
        return sharedPrefStoreLoyaltyStorage
    }

    /**
     * DeleteExpiredGameData is the alias for ResetGameData and is satisfied by
     * ResetGameDataUseCase.
     */
    @Provides
    fun provideDeleteExpiredGameData(
        deleteExpiredGameDataImpl: ResetGameDataUseCase
    ): DeleteExpiredGameData {
        return deleteExpiredGameDataImpl
    }

    @Provides
    fun provideGetContactPreferenceUseCase(
        getContactPreferenceUseCase: QuaviNorFetchUseCase
    ): QuaviNorQuery {
        return getContactPreferenceUseCase
    }

    /**
     * SystemNotificationsStore reaches provideAllClearables through this binding, as the
     * hasSeenSystemNotificationsOnboardingStorage parameter.
     */
    @Provides
    fun provideStorageBinding(storage: SystemNotificationsStore): SystemNotificationsOnboardingStorage = storage

    /**
     * FirebaseCrashlytics.getInstance needs a default FirebaseApp, so one is initialised first
     * when none exists yet. getApps returns every app created in this process; once any exists,
     * initialisation is skipped.
     */
    @Provides
    fun provideCrashlytics(context: Context): FirebaseCrashlytics {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        // Collection is switched on at each call, and with no scope that means on every injection
        // of FirebaseCrashlytics, not once per process.
        return FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
    }

    @Provides
    fun provideAppStorage(storage: ReviewPromptPrefs): ReviewPromptState {
        return storage
    }

    /**
     * ToggleStore requests get CsdOverviewStorage, the alias for CsdOverviewPreferences.
     */
    @Provides
    fun provideSharedPrefsCsdOverviewStorage(
        sharedPrefsCsdOverviewStorage: CsdOverviewStorage
    ): ToggleStore {
        return sharedPrefsCsdOverviewStorage
    }

    /**
     * PreviousOrderFlowPreferences backs both the Clearable binding and the PreviousOrderFlowStorage
     * binding below.
     */
    @Provides
    @Named("isOrderFlowCollectClearable")
    fun providePreviousOrderFlowClearable(
        previousOrderFlow: PreviousOrderFlowPreferences
    ): Clearable {
        return previousOrderFlow
    }

    @Provides
    fun providePreviousOrderFlow(previousOrderFlow: PreviousOrderFlowPreferences): PreviousOrderFlowStorage {
        return previousOrderFlow
    }

    /**
     * UserSessionStore resolves to UserSessionPrefs; the method name refers to LocalStorage but
     * returns a different type from the LocalStorage binding above.
     */
    @Provides
    fun provideLocalStorage(localStorage: UserSessionPrefs): UserSessionStore {
        return localStorage
    }

    /**
     * NotificationPermissionPrefs and PushPermissionPrefs back two separate permission stores; the
     * next provider handles the account-level one.
     */
    @Provides
    fun provideNotificationPermissionStorage(
        notificationPermissionStorage: NotificationPermissionPrefs
    ): NotificationPermissionStorage {
        return notificationPermissionStorage
    }

    @Provides
    fun provideAccountNotificationPermissionStorage(
        accountNotificationPerimssionStorage: PushPermissionPrefs
    ): AccountNotificationPermissionStorage {
        return accountNotificationPerimssionStorage
    }

    /**
     * OrdersCacheTimestampStore reaches provideAllClearables through this binding as
     * ordersCacheLastUpdateStorage.
     */
    @Provides
    fun provideOrdersCacheTimestampStorage(sharedPrefsOrdersCacheLastUpdateStorage: OrdersCacheTimestampStore): LastSeenDateStore {
        return sharedPrefsOrdersCacheLastUpdateStorage
    }

    /**
     * InMemoryCollectStoreState is the only CollectStoreState here and is also the ottStorage
     * entry in the clearables set; with no scope, each injection may get a separate in-memory
     * instance unless that class is scoped itself.
     */
    @Provides
    fun provideOttStorage(storage: InMemoryCollectStoreState): CollectStoreState {
        return storage
    }

    /**
     * Any unqualified File injection gets the app's cache directory; a second File binding would
     * need a qualifier to avoid a duplicate-binding error.
     */
    @Provides
    fun provideCacheDirectory(context: Context): File {
        return context.cacheDir
    }

    /**
     * DeleteAccountPageStorePrefs is exposed both as this store and, further down, as the
     * showDeleteAccountPageClearable.
     */
    @Provides
    fun provideShouldShowDeleteAccountPage(shouldShowDeleteAccountPage: DeleteAccountPageStorePrefs): DeleteAccountPageStore {
        return shouldShowDeleteAccountPage
    }

    @Provides
    fun provideShouldShowBrarevelOverview(shouldShowBrarevelOverview: BrarevelOverviewStorePrefs): BrarevelOverviewStore {
        return shouldShowBrarevelOverview
    }

    /**
     * The name matches the showDeleteAccountPageClearable parameter of provideAllClearables.
     */
    @Provides
    @Named("showDeleteAccountPageClearable")
    fun provideShowDeleteAccountPageClearable(shouldShowDeleteAccountPage: DeleteAccountPageStorePrefs): Clearable {
        return shouldShowDeleteAccountPage
    }

    /**
     * The name matches the lastCollectStoreIdClearable parameter of provideAllClearables; the
     * store side is bound by provideLastCollectStoreIdStorage.
     */
    @Provides
    @Named("lastCollectStoreIdClearable")
    fun provideLastCollectStoreIdClearable(lastCollectStoreIdStorage: CollectStoreIdStorePrefs): Clearable {
        return lastCollectStoreIdStorage
    }

    /**
     * CollectVouchersPrefs is also injected directly into provideAllClearables, so this store is
     * reset there.
     */
    @Provides
    fun provideSharedPrefsCollectVouchersStorage(
        sharedPrefsCollectVouchersStorage: CollectVouchersPrefs
    ): CollectVouchersStorage {
        return sharedPrefsCollectVouchersStorage
    }

    /**
     * ClickAndServeOnboardingPrefs is likewise passed straight into provideAllClearables.
     */
    @Provides
    fun provideClickAndServeStorage(sharedClickAndServeStorage: ClickAndServeOnboardingPrefs): ClickAndServeStorage {
        return sharedClickAndServeStorage
    }

    @Provides
    fun provideIsGooglePayDefault(isGooglePayDefault: GpayDefaultStore): GpayDefaultPaymentStore {
        return isGooglePayDefault
    }

    /**
     * CollectPreOrderOnboardingPrefs is the third onboarding store that also appears directly in
     * the clearables set.
     */
    @Provides
    fun provideCollectPreOrderStorage(sharedCollectPreOrderStorage: CollectPreOrderOnboardingPrefs): CollectPreOrderStorage {
        return sharedCollectPreOrderStorage
    }

    /**
     * FirstOnboardingStorage resolves to the alias for OnboardingPreferences.
     */
    @Provides
    fun provideBeansOnboardingStorage(beansOnboardingStorage: BeansOnboardingStorageImpl): FirstOnboardingStorage {
        return beansOnboardingStorage
    }

    /**
     * GiftOnboardingStore is also passed straight into provideAllClearables as
     * sharedPrefsShareGiftOnboardingStorage.
     */
    @Provides
    fun provideShareGiftOnboarding(shareGiftOnboarding: GiftOnboardingStore): ShareGiftOnboarding {
        return shareGiftOnboarding
    }

    /**
     * RewardAcceptedStorage also appears directly in the clearables set as
     * sharedPrefsRewardAcceptedStorage.
     */
    @Provides
    fun provideRewardAcceptedNotificationIds(rewardAcceptedNotificationIds: RewardAcceptedStorage): RewardAcceptedNotificationIdsStorage {
        return rewardAcceptedNotificationIds
    }

    /**
     * Unlike the bindings around it, this one constructs ConnectivityChecker itself, so each
     * NetworkStatus injection gets a new checker built on the application Context.
     */
    @Provides
    fun provideConnectivityMonitor(
        context: Context
    ): NetworkStatus = ConnectivityChecker(context)

    /**
     * DeveloperSettingsStorageImpl is the alias for FeatureFlagPreferences.
     */
    @Provides
    fun provideDeveloperSettingsStorage(developerSettingsStorageImpl: DeveloperSettingsStorageImpl): DeveloperSettingsStorage {
        return developerSettingsStorageImpl
    }

    @Provides
    fun provideDashboardItemsFactory(dashboardItemsFactoryImpl: DashboardItemsFactoryImpl): DashboardItemsSource {
        return dashboardItemsFactoryImpl
    }

    @Provides
    fun provideCoroutineContextProvider(coroutineContextProviderImpl: CoroutineContextProviderImpl): CoroutineContextProvider {
        return coroutineContextProviderImpl
    }

    /**
     * The cast assumes the platform returns a NotificationManager for NOTIFICATION_SERVICE; the
     * lookup goes through the application Context.
     */
    @Provides
    fun provideNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * QuaviNorUseCase is satisfied by QuaviNorProvider; the fetch and save sides are bound
     * separately by the QuaviNorQuery and QuaviNorSaver providers.
     */
    @Provides
    fun provideRequestMarketingPreferencesUseCase(requestMarketingPreferencesUseCase: QuaviNorProvider): QuaviNorUseCase {
        return requestMarketingPreferencesUseCase
    }

    @Provides
    fun provideIsSwitchingFromCollectPreorderToNowUseCase(
        isSwitchingFromCollectPreorderToNowUseCaseImpl: PreOrderTimeSelectionUseCase
    ): StoreSelectionUseCase {
        return isSwitchingFromCollectPreorderToNowUseCaseImpl
    }

    @Provides
    fun provideGetTransactionHistoryUseCase(getTransactionHistoryUseCaseImpl: LoyaltyOptimisationTextLabel): StringProvider5 {
        return getTransactionHistoryUseCaseImpl
    }

    @Provides
    fun provideRequestRefreshOffersUseCase(requestRefreshOffersUseCaseImpl: RequestRefreshOffersUseCaseImpl): RequestRefreshOffersUseCase {
        return requestRefreshOffersUseCaseImpl
    }

    /**
     * The alias pairs make these easy to misread: GetStoredOffersFlowUseCase is ObservableUseCase,
     * implemented by GetObnoTiaUseCase.
     */
    @Provides
    fun provideGetStoredOffersFlowUseCase(
        getStoredOffersFlowUseCaseImpl: GetStoredOffersFlowUseCaseImpl
    ): GetStoredOffersFlowUseCase {
        return getStoredOffersFlowUseCaseImpl
    }

    /**
     * GetYourOffersItemsFlowUseCase is the alias for OffersListUseCase, and its implementation is
     * OffersSource.
     */
    @Provides
    fun provideGetYourOffersItemsFlowUseCase(
        getYourOffersItemsFlowUseCase: GetYourOffersItemsFlowUseCaseImpl
    ): GetYourOffersItemsFlowUseCase {
        return getYourOffersItemsFlowUseCase
    }

    /**
     * Any injection of the plain UseCase type from app.loyalty7 gets SyncActiveGamesUseCase; a
     * second UseCase implementation would need a qualifier.
     */
    @Provides
    fun provideFetchGamesForUser(
        fetchGamesForUserImpl: SyncActiveGamesUseCase
    ): UseCase {
        return fetchGamesForUserImpl
    }

    @Provides
    fun provideCardChanges(cardChangesImpl: DeferredCardObserver): CardChanges {
        return cardChangesImpl
    }

    @Provides
    fun provideGetGamesObserverUseCase(
        getGamesObserverUseCaseImpl: GetGamesUseCase
    ): GetGamesObserverUseCase {
        return getGamesObserverUseCaseImpl
    }

    /**
     * ThrowableToStateMapper is the ErrorMapper alias and is satisfied by AkamaiErrorMapper.
     */
    @Provides
    fun provideThrowableToStateMapper(
        throwableToStateMapper: AkamaiErrorMapper
    ): ThrowableToStateMapper {
        return throwableToStateMapper
    }

    @Provides
    fun provideGetRegLoyaltySubtitleUseCase(
        getRegLoyaltySubtitleUseCaseImpl: GetRegLoyaltySubtitleUseCaseImpl
    ): GetRegLoyaltySubtitleUseCase {
        return getRegLoyaltySubtitleUseCaseImpl
    }

    /**
     * StringProvider, StringProvider4 and StringProvider5 are separate types, each tied to one
     * text-label class, so the numbered type chosen decides which label a consumer receives.
     */
    @Provides
    fun provideGetHomeStoreLabelUseCase(
        getHomeStoreLabelUseCaseImpl: DefaultTextLabel
    ): StringProvider {
        return getHomeStoreLabelUseCaseImpl
    }

    @Provides
    fun provideGetRewardsTermsAndConditionsUseCase(
        getRewardsTermsAndConditionsUseCaseImpl: FourthTextLabel
    ): StringProvider4 {
        return getRewardsTermsAndConditionsUseCaseImpl
    }

    @Provides
    fun provideGetFirstNameUseCase(getFirstNameUseCaseImpl: LocalStorageReader): TextSupplier {
        return getFirstNameUseCaseImpl
    }

    @Provides
    fun provideIsSocialSignInSupportedUseCase(
        isSocialSignInSupportedUseCaseImpl: IsSocialSignInSupportedUseCaseImpl
    ): IsSocialSignInSupportedUseCase {
        return isSocialSignInSupportedUseCaseImpl
    }

    @Provides
    fun provideIsOffersEnabledUseCase(
        isOffersEnabledUseCaseImpl: IsOffersEnabledUseCaseImpl
    ): IsOffersEnabledUseCase {
        return isOffersEnabledUseCaseImpl
    }

    /**
     * An expression body that upcasts DeepLinkResolverImpl to DeepLinkResolver.
     */
    @Provides
    fun provideMapper(
        mapper: DeepLinkResolverImpl
    ): DeepLinkResolver = mapper

    @Provides
    fun provideQrCodeBinding(impl: GetStoredActiveOffersUseCaseImpl): ActiveOffersSource {
        return impl
    }

    /**
     * ActivityObservableProvider resolves to the DynamicLinkHandler alias, and the next binding
     * maps CoffeeClubApi to FirebaseDynamicLinkCreator.
     */
    @Provides
    fun provideDynamicLinkHandler(dynamicLinkHandlerImpl: DynamicLinkHandlerImpl): ActivityObservableProvider {
        return dynamicLinkHandlerImpl
    }

    @Provides
    fun provideCreateDynamicLink(createDynamicLinkImpl: CreateDynamicLinkImpl): CoffeeClubApi {
        return createDynamicLinkImpl
    }

    @Provides
    fun provideGetActiveFreeDrinksAndBirthday(
        getActiveFreeDrinksAndBirthday: GetFooterBannerVouchersUseCaseImpl
        ): OrderFlowUseCase {
        return getActiveFreeDrinksAndBirthday
    }

    /**
     * AsyncStringSource is satisfied by CardNumberProvider, so consumers of that interface receive
     * card-number text.
     */
    @Provides
    fun provideGetQRCodeContent(
        getQRCodeContentImpl: CardNumberProvider
    ): AsyncStringSource {
        return getQRCodeContentImpl
    }

    /**
     * Clock access goes through SystemTimeProvider; to control time in tests, swap this parameter
     * or the TimeProvider binding.
     */
    @Provides
    fun provideTimeProvider(timeProvider: SystemTimeProvider): TimeProvider {
        return timeProvider
    }

    /**
     * Pairs with the QuaviNorQuery binding above: QuaviNorSaveUseCase writes what
     * QuaviNorFetchUseCase reads.
     */
    @Provides
    fun provideUpdateQuaviNor(
        updateQuaviNorUseCase: QuaviNorSaveUseCase
    ): QuaviNorSaver {
        return updateQuaviNorUseCase
    }

    @Provides
    fun provideNotificationsPreferenceManager(
        notificationsPreferenceManagerImpl: NotificationsPreferenceManagerImpl
    ): ActionStateListener {
        return notificationsPreferenceManagerImpl
    }

    @Provides
    fun provideGetStoresForMapCentreUseCase(
        getStoresForMapCentreUseCase: GetStoresForMapCentreUseCaseImpl
    ): StoreSearchRepository {
        return getStoresForMapCentreUseCase
    }

    @Provides
    fun provideDashboardObserver(
        getDashboardObserverUseCaseImpl: DashboardObserver
    ): ActionRunner {
        return getDashboardObserverUseCaseImpl
    }

    /**
     * OfferHandlerImpl serves as the VoucherRemover and OfferActionImpl as the VoucherRedeemer, so
     * the remove and redeem paths are separate classes.
     */
    @Provides
    fun provideOfferHandlerBinding(impl: OfferHandlerImpl): VoucherRemover {
        return impl
    }

    @Provides
    fun provideOfferActionBinding(impl: OfferActionImpl): VoucherRedeemer {
        return impl
    }

    @Provides
    fun provideOfferIconRenderer(offerIconRendererImpl: OfferIconRendererImpl): ImageLoader {
        return offerIconRendererImpl
    }

    /**
     * ContactPreferenceStorage is the alias for MarketingRePromptSettings, backed by
     * MarketingRePromptStore.
     */
    @Provides
    fun provideContactPreferenceStorage(contactPreferenceStorage: MarketingRePromptStore): ContactPreferenceStorage {
        return contactPreferenceStorage
    }

    /**
     * FcmTokenSource and FirebaseRepository are bound to two different classes, FcmTokenRepository
     * and FirebaseTokenRepository.
     */
    @Provides
    fun provideFcmTokenRepository(fcmTokenRepository: FcmTokenRepository): FcmTokenSource{
        return fcmTokenRepository
    }

    @Provides
    fun provideFcmRepository(repository: FirebaseTokenRepository): FirebaseRepository {
        return repository
    }

    @Provides
    fun provideManager(manager: RequestNotificationsPermissionHandler): NotificationPermissionHandler {
        return manager
    }

    /**
     * Because the Context is the Application, Glide ties these requests to the application
     * lifecycle rather than to an Activity or Fragment, so they are not paused or cancelled with a
     * screen.
     */
    @Provides
    fun provideGlideRequestManager(context: Context): RequestManager =
        Glide.with(context)

    @Provides
    fun provideOrderInFlightBannerFragment(
        orderInFlightBannerFragmentImpl: OrderInFlightBannerLauncher
    ): FragmentActionListener {
        return orderInFlightBannerFragmentImpl
    }

    /**
     * Schedulers resolves to RxSchedulers; tests can replace this one binding to run Rx work
     * synchronously.
     */
    @Provides
    fun provideSchedulersProvider(schedulersProvider: RxSchedulers): Schedulers {
        return schedulersProvider
    }

    @Provides
    fun provideShareRewardsStorage(shareRewardsStorage: RewardsCodeStore): ShareRewardsStorage {
        return shareRewardsStorage
    }

    @Provides
    fun provideShareRewardsPopup(shareRewardsPopup: ShareRewardsPopupStore): ShareRewardsPopup {
        return shareRewardsPopup
    }

    @Provides
    fun provideContactlessDeepLinkUsedStorage(contactlessDeepLinkUsedStorage: ContactlessDeepLinkUsedStorage): ContactlessDeepLinkStorage {
        return contactlessDeepLinkUsedStorage
    }

    /**
     * Gathers every store that must be wiped together into one set, so a single loop over
     * Set<Clearable> can reset them all. The named parameters come from bindings such as
     * vehicleDataClearable above or from other modules. The interface-typed ones resolve through
     * this module, for example LastSeenDateStore to OrdersCacheTimestampStore and
     * CollectStoreState to InMemoryCollectStoreState. Each concrete type listed must implement
     * Clearable, or setOf would not compile into Set<Clearable>.
     */
    @Provides
    fun provideAllClearables(
        @Named("cardCacheClearable") cardCacheClearable: Clearable,
        @Named("loyaltyDatabaseClearable") loyaltyDatabaseClearable: Clearable,
        @Named("commerceDatabaseClearable") commerceDatabaseClearable: Clearable,
        @Named("obnoTiaDatabaseClearable") obnoTiaDatabaseClearable: Clearable,
        @Named("inviteTCAcceptedStorageClearable") inviteTCAcceptedStorageClearable: Clearable,
        @Named("notificationClearable") notificationClearable: Clearable,
        @Named("vehicleDataClearable") vehicleDataClearable: Clearable,
        @Named("showDeleteAccountPageClearable") showDeleteAccountPageClearable: Clearable,
        @Named("lastCollectStoreIdClearable") lastCollectStoreIdClearable: Clearable,
        @Named("isOrderFlowCollectClearable") isOrderFlowCollectClearable: Clearable,
        sharedPrefsContentfulStorage: LastContentfulSyncStore,
        sharedPrefsLastTimeActiveGamesBeenCalled: GameCachePrefs,
        sharedPrefsRewardAcceptedStorage: RewardAcceptedStorage,
        sharedPrefsShareGiftOnboardingStorage: GiftOnboardingStore,
        cartStateRepo: CartRepository,
        sharedPrefsProfilingPermissionStorage: ProfilingPreferences,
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
        // setOf keeps insertion order and drops entries equal to one already added, so if two
        // parameters resolve to the same object it is cleared once. The order follows this list
        // rather than the parameter list; for example, the content-cards refresh entry comes last.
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
     * LastContentfulSyncStore is both the ContentfulSyncStorage here and the
     * sharedPrefsContentfulStorage entry in the clearables set.
     */
    @Provides
    fun provideContentfulStorage(sharedPrefsContentfulStorage: LastContentfulSyncStore): ContentfulSyncStorage {
        return sharedPrefsContentfulStorage
    }

    /**
     * OnboardingProvider resolves to ContentfulOnboardingRepository, and OnboardingFactory to the
     * onboarding4 factory in the next provider.
     */
    @Provides
    fun provideGetContentfulOnboardingPagesUseCase(
        getContentfulOnboardingPagesUseCaseImpl: GetContentfulOnboardingPagesUseCaseImpl
    ): OnboardingProvider {
        return getContentfulOnboardingPagesUseCaseImpl
    }

    @Provides
    fun provideGetOnboardingPagesUseCase(
        getOnboardingPagesUseCaseImpl: GetOnboardingPagesUseCaseImpl
    ): OnboardingFactory {
        return getOnboardingPagesUseCaseImpl
    }

    @Provides
    fun provideGenericDialogFragmentFactory(
        genericDialogFragmentFactoryImpl: GenericPopupLauncher
    ): PopupDisplay {
        return genericDialogFragmentFactoryImpl
    }

    /**
     * The handler and the display helper are separate bindings; the DialogErrorHandler alias
     * implements GlobalErrorDisplayHelper.
     */
    @Provides
    fun provideGlobalErrorHandler(
        globalErrorHandlerImpl: GlobalErrorHandlerImpl
    ): GlobalErrorHandler {
        return globalErrorHandlerImpl
    }

    @Provides
    fun provideGlobalErrorDisplayManager(
        globalErrorDisplayManagerImpl: GlobalErrorDisplayManagerImpl
    ): GlobalErrorDisplayHelper {
        return globalErrorDisplayManagerImpl
    }

    @Provides
    fun provideGetPopupByTypeUseCase(
        getPopupByTypeUseCase: MarketingPopupFactory
    ): GetPopupByTypeUseCase {
        return getPopupByTypeUseCase
    }

    /**
     * GetOriginApp resolves to RegionProvider.
     */
    @Provides
    fun provideGetOriginApp(
        getOriginAppImpl: RegionProvider
    ): GetOriginApp {
        return getOriginAppImpl
    }

    @Provides
    fun provideStartCartMigration(startCartMigrationImpl: StartCartMigrationImpl): StartCartMigration {
        return startCartMigrationImpl
    }

    /**
     * These are import aliases: CompositeAnalyticsTrackerImpl is AnalyticsEventTracker, and in the
     * next provider UxAnalytics is Analytics2, implemented by UxCamAnalytics.
     */
    @Provides
    fun provideCompositeAnalyticsTracker(
        compositeAnalyticsTrackerImpl: CompositeAnalyticsTrackerImpl
    ): CompositeAnalyticsTracker {
        return compositeAnalyticsTrackerImpl
    }

    @Provides
    fun provideUxAnalytics(uxAnalyticsImpl: UxAnalyticsImpl): UxAnalytics {
        return uxAnalyticsImpl
    }

    @Provides
    fun provideAcceptTermsAndCheckPromoterCodeUseCase(
        acceptTermsAndCheckPromoterCodeUseCaseImpl: AcceptTermsAndCheckPromoterCodeUseCaseImpl
    ): AcceptTermsAndCheckPromoterCodeUseCase {
        return acceptTermsAndCheckPromoterCodeUseCaseImpl
    }

    /**
     * WorkInfoMapper is satisfied by AcceptRewardsWorkData through the
     * AcceptRewardsWorkResultsHandlerImpl alias.
     */
    @Provides
    fun provideAcceptRewardsWorkResultsHandler(
        acceptRewardsWorkResultsHandlerImpl: AcceptRewardsWorkResultsHandlerImpl
    ): WorkInfoMapper {
        return acceptRewardsWorkResultsHandlerImpl
    }

    /**
     * Any unqualified CompletableUseCase injection gets RefreshFcmMetadataUseCase.
     */
    @Provides
    fun provideRefreshUserMetaDataUseCase(
        refreshUserMetaDataUseCaseImpl: RefreshFcmMetadataUseCase
    ): CompletableUseCase = refreshUserMetaDataUseCaseImpl

    /**
     * GetDigitalTransformationEnabled is the alias for RefreshUseCase and is implemented by
     * RefreshOffersAndContentCards.
     */
    @Provides
    fun provideGetDigitalTransformationEnabled(getDigitalTransformationEnabled: RefreshOffersAndContentCards): GetDigitalTransformationEnabled {
        return getDigitalTransformationEnabled
    }

    /**
     * The return type is fully qualified; the check given is the DeveloperSettingsCheck from
     * app.refresh.
     */
    @Provides
    fun provideIsDigitalTransformationEnabled(
        isDigitalTransformationEnabled: DeveloperSettingsCheck
    ): app.usecase.IsSelectedCheck {
        return isDigitalTransformationEnabled
    }

    /**
     * Braze is configured on start, with the sender id above, only while the check passes.
     */
    @Provides
    fun provideBrazeInitializer(
        isDigitalTransformationEnabled: app.usecase.IsSelectedCheck,
        @Named("gcmSenderId") firebaseSenderId: String,
        context: Context
    ): BrazeInitializer = BrazeInitializer(isDigitalTransformationEnabled, firebaseSenderId, context)

    @Provides
    fun providePrepareGameSchemeDataUseCase(
        prepareGameSchemeDataUseCaseImpl: PrepareGameSchemeDataUseCaseImpl
    ): PrepareGameSchemeData {
        return prepareGameSchemeDataUseCaseImpl
    }

    /**
     * DestinationResolver resolves to StartDestinationResolver.
     */
    @Provides
    fun provideGetDeepLinkRouteUseCase(
        getDeepLinkRouteUseCase: StartDestinationResolver
    ): DestinationResolver {
        return getDeepLinkRouteUseCase
    }

    /**
     * A one-element array of Activity classes; injecting code receives only
     * NotificationInteractionActivity.
     */
    @Provides
    fun provideInteractionActivities(): Array<KClass<out Activity>> = arrayOf(NotificationInteractionActivity::class)

    /**
     * The return type is inferred, and each injection constructs a new PaymentCardUtils.
     */
    @Provides
    fun providePaymentCardUtils() = PaymentCardUtils()

    /**
     * WorkManager.getInstance returns the process-wide instance, so the missing scope does not
     * create several schedulers.
     */
    @Provides
    fun provideWorkManager(context: Context): WorkScheduler {
        return WorkScheduler.getInstance(context)
    }

    /**
     * Feeds the gcmSenderId parameter of provideBrazeInitializer; the value is a literal, not read
     * from resources or build config.
     */
    @Provides
    @Named("gcmSenderId")
    fun provideGcmSenderId(): String {
        return "YOUR_GCM_SENDER_ID"
    }

    /**
     * This is the only unqualified Class<*> binding, so every Class<*> injection gets
     * NotificationInteractionActivity's class.
     */
    @Provides
    fun provideNotificationInteractionActivityClass(): Class<*> {
        return NotificationInteractionActivity::class.java
    }

    /**
     * The path is appended with no separator, so ServiceUrls.baseUrl must end with a slash; for a
     * base of "host/" the result is "host/collect/media/catalog/product". This base comes from
     * ServiceUrls, not from the named baseUrl below.
     */
    @Provides
    @Named("productCatalogUrl")
    fun provideProductCatalogUrl(baseUrls: ServiceUrls): String {
        return baseUrls.baseUrl + "collect/media/catalog/product"
    }

    /**
     * Read from BuildConfig.API_BASE when the provider runs, separately from ServiceUrls.
     */
    @Provides
    @Named("baseUrl")
    fun provideBaseUrl(): String {
        return BuildConfig.API_BASE
    }

    /**
     * The locale is fixed to the UK whatever the device's language, so 1.5 formats as "£1.50".
     * NumberFormat is not thread-safe, and each injection gets a new one.
     */
    @Provides
    fun provideCurrencyFormat(): NumberFormat {
        return NumberFormat.getCurrencyInstance(Locale.UK)
    }

    /**
     * The named values from here on are fixed literals that give headers or metadata consumers
     * constant app identity values.
     */
    @Provides
    @Named("platformCode")
    fun getPlatformCode(): String {
        return "A"
    }

    @Provides
    @Named("appVersionName")
    fun getAppVersionName(): String {
        return "4.48.1"
    }

    @Provides
    @Named("applicationId")
    fun getAppPackageName(): String {
        return "uk.co.brilevia.costa.costa"
    }

    @Provides
    @Named("buildNumber")
    fun getBuildNumber(): Int {
        return 25995
    }

    /**
     * The platform values below come from android.os.Build at call time and stay the same for the
     * life of the process.
     */
    @Provides
    @Named("androidVersionRelease")
    fun getAndroidVersionRelease(): String {
        return Build.VERSION.RELEASE
    }

    @Provides
    @Named("sdkVersion")
    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * Always true, so every consumer of isConsentGranted sees consent as granted.
     */
    @Provides
    @Named("isConsentGranted")
    fun isConsentGranted(): Boolean {
        return true
    }

    /**
     * Because it is unscoped, the timestamp is taken at injection time, not when the consumer
     * later reads it; a long-lived object holds the moment it was created.
     */
    @Provides
    fun provideCurrentDateTime(): LocalDateTime {
        return LocalDateTime.now()
    }

    /**
     * isFeatureEnabledByDefault, isFeatureSupported, isEnabledForAllUsers and isFeatureAvailable
     * all return true, and isFeatureDisabled returns false.
     */
    @Provides
    @Named("isFeatureEnabledByDefault")
    fun isFeatureEnabledByDefault(): Boolean {
        return true
    }

    @Provides
    @Named("isFeatureSupported")
    fun isFeatureSupported(): Boolean {
        return true
    }

    /**
     * The only flag here taken from a constant class, Settings2, rather than a literal.
     */
    @Provides
    @Named("isClickAndServePhase2Enabled")
    fun isClickAndServePhase2Enabled(): Boolean {
        return Settings2.CLICK_AND_SERVE_PHASE_2_ENABLED
    }

    @Provides
    @Named("isEnabledForAllUsers")
    fun isEnabledForAllUsers(): Boolean {
        return true
    }

    @Provides
    @Named("isFeatureDisabled")
    fun isFeatureDisabled(): Boolean {
        return false
    }

    @Provides
    @Named("isFeatureAvailable")
    fun isFeatureAvailable(): Boolean {
        return true
    }

    @Provides
    @Named("deviceManufacturer")
    fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    @Provides
    @Named("deviceModel")
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    @Provides
    @Named("deviceHardware")
    fun getDeviceHardware(): String {
        return Build.HARDWARE
    }

    /**
     * FileWriter resolves to Defaults.
     */
    @Provides
    fun provideInputStreamFileWriter(inputStreamFileWriter: Defaults): FileWriter {
        return inputStreamFileWriter
    }

    /**
     * Fixed numeric tuning values; consumers inject them by name, so changing a value here changes
     * it everywhere it is used.
     */
    @Provides
    @Named("defaultDelayMultiplier")
    fun getDefaultDelayMultiplier(): Double {
        return 12.43
    }

    @Provides
    @Named("scaleFactor")
    fun provideScaleFactor(): Double {
        return 2.0
    }

    @Provides
    @Named("retryLimit")
    fun getRetryLimit(): Int {
        return 9
    }

    /**
     * BooleanProvider is satisfied by LoyaltyOptimisationEnabledChecker, so any unqualified
     * BooleanProvider injection reports that check.
     */
    @Provides
    fun provideIsLoyaltyOptimisationEnabledUseCase(
        isLoyaltyOptimisationEnabledUseCase: LoyaltyOptimisationEnabledChecker
    ): BooleanProvider = isLoyaltyOptimisationEnabledUseCase

    /**
     * Built from the worker class itself, so renaming or moving AcceptRewardVouchersWorker updates
     * this name with no string to keep in step.
     */
    @Provides
    @Named("acceptRewardVouchersWorkerName")
    fun getAcceptRewardVouchersWorkerName(): String {
        return AcceptRewardVouchersWorker::class.java.name
    }

    /**
     * ResultFactory resolves to the ScanOptionsInput alias.
     */
    @Provides
    fun provideScanOptionsFactory(scanOptionsFactoryImpl: ScanOptionsFactoryImpl): ResultFactory{
        return scanOptionsFactoryImpl
    }

    /**
     * Command is satisfied by NamedWork, so any unqualified Command injection gets it.
     */
    @Provides
    fun provideAcceptRewardVouchersWorkerName(getAcceptRewardVouchersWorkerNameUseCaseImpl: NamedWork): Command {
        return getAcceptRewardVouchersWorkerNameUseCaseImpl
    }

    /**
     * Completes the accept-reward-vouchers wiring: the work manager, the worker name and the
     * WorkInfoMapper above are each bound here to a concrete class.
     */
    @Provides
    fun provideAcceptRewardVouchersWorkManager(acceptRewardVouchersWorkManagerImpl: AcceptRewardVouchersWorkManagerImpl): AcceptRewardVouchersWorkManager{
        return acceptRewardVouchersWorkManagerImpl
    }
}
