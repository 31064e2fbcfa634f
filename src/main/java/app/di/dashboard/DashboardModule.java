/*
 * Static Dagger providers for the home dashboard that build by hand the objects Dagger cannot
 * construct itself, creating small mappers inline and taking the rest from the graph. No method
 * carries a scope, so Dagger runs a method again for every place its type is injected. The reducer
 * joins a set multibinding that the store factory receives whole. The items factory is assembled
 * in one method from three filters, a game section chain and several mappers that share one
 * coroutine context provider. The last provider gathers many of these, along with interface
 * bindings, into the view model.
 */
package app.di.dashboard;

import android.content.SharedPreferences;

import java.util.Set;
import java.time.LocalDateTime;
import java.util.Collections;

import app.coroutines.CoroutineContextProvider;
import app.dashboard.mapper.DashboardCardMapper;
import app.dashboard.mapping.CardToCarouselItemMapper;
import app.dashboard.mapping.SummaryMapper;
import app.dashboard2.DashboardCardsOffersMapper;
import app.dashboard2.DashboardFilteredSectionMapper;
import app.dashboard2.DashboardFilters;
import app.dashboard2.DashboardOffersFilter;
import app.dashboard2.DashboardRequiredCapabilitiesFilter;
import app.dashboard2.DashboardTemporalFilter;
import app.dashboard2.ObnoTiaToContentfulIdsMapper;
import app.dashboard2.RequiredCapabilitiesFilter;
import app.game.AlwaysOnFlag;
import app.game.GameTypeResolver;
import app.loyalty.preferences.QuaviNorFetchUseCase;
import app.loyalty.preferences.QuaviNorSaveUseCase;
import app.store.StoreProvider;
import app.store2.PopupDisplay;
import app.usecase.QuaviNorQuery;
import app.usecase.QuaviNorSaver;
import app.usecase.QuaviNorUseCase;
import app.usecase2.IsOffersEnabledUseCase;
import com.contentful.vault.Vault;
import dashboard.items.DashboardItemsSource;
import dashboard.items.HeaderItemTransformer;
import dashboard.items.SectionBackgroundMapper;
import dashboard.items.SectionCarouselMapper;
import factory2.BrazeCarouselDashboardFactory;
import factory2.DashboardItemsFactoryImpl;
import factory2.GameSectionDashboardFactory;
import factory2.PriorityItemMapper;
import factory2.PrioritySectionDashboardFactory;
import game.scheme.GetContentfulGameEntityDataUseCase;
import game.usecase.GetGameDashboardCardsUseCase;
import loyalty.usecases.QuaviNorProvider;
import storage.ContactPreferencesStorage;
import uk.co.brilevia.costa.costa.common.android.widget.GenericPopupLauncher;

import javax.inject.Named;

import actions.IntProvider;
import app.braze.cards.SubscribeBrazeContentCardsUseCaseImpl;
import app.contentcards.RequestRefreshContentCardsUseCase;
import app.refresh.RefreshOffersAndContentCards;
import app.usecase.IsSelectedCheck;
import app.usecase.ListFlowUseCase;
import app.usecase2.RequestRefreshOffersUseCase;
import braze.data.BrazeRepository;
import brazemapper.CardToBrazeContentCardMapper;
import refresher.RefreshUseCase;
import app.di.basket.AcceptRewardsWorkData;
import app.di.prefs.MarketingRePromptStore;
import app.fallback.FallbackSectionFactory;
import app.offers.usecase.NamedWork;
import app.onboarding2.DashboardSectionMapper;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import app.timeprovider.TimeProvider;
import app.voucher.Command;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import dashboard.DashboardReducer;
import dashboard.DashboardState;
import dashboard.DashboardStore;
import dashboard.items.MiniWeldeTorFactory;
import dashboard.items.TotalFreeDrinksCounter;
import dashboard.items.WorkInfoMapper;
import icons.IconCategoryFileNames;
import icons.IconCategoryToIconFileNameMapper;
import kotlin.jvm.functions.Function2;
import marketing.MarketingRePromptSettings;
import season.CalendarSeasonSelector;
import season.SeasonSelector;
import store.Action;
import uk.co.renmerex.dashboardmodule.dashboard.DashboardAdapter;

/**
 * The dashboard's collaborators (the home tab: DashboardFragment and DashboardViewModel) that
 * compile today and no module of the tree provides (app.inject.AppModule binds their interfaces); the
 * view model's other collaborators are not bound yet (README: where the dashboard stands).
 */
@Module
public final class DashboardModule {

    /**
     * The private constructor stops instantiation; every provider is static, so Dagger never needs
     * an instance of the module.
     */
    private DashboardModule() {}

    @Provides
    static SeasonSelector provideGetActiveSeason(TimeProvider timeProvider) {
        // Each provision builds a new CalendarSeasonSelector over the TimeProvider binding; the
        // view model below receives it as its SeasonSelector.
        return new CalendarSeasonSelector(timeProvider);
    }

    @Provides
    static IconCategoryToIconFileNameMapper provideIconCategoryToIconFileNameMapper() {
        // Bound through the mapper interface, so TotalFreeDrinksCounter below depends only on that
        // interface and not on IconCategoryFileNames.
        return new IconCategoryFileNames();
    }

    @Provides
    static AcceptRewardsWorkData provideAcceptRewardsWorkData() {
        return new AcceptRewardsWorkData();
    }

    @Provides
    static NamedWork provideNamedWork(
            @Named("acceptRewardVouchersWorkerName") String workerName) {
        // The worker name must be bound under the exact qualifier
        // "acceptRewardVouchersWorkerName"; if no string is bound under that name, the graph fails
        // to compile.
        return new NamedWork(workerName);
    }

    @Provides
    static MarketingRePromptStore provideMarketingRePromptStore(SharedPreferences sharedPreferences) {
        // Wraps the SharedPreferences binding; NotificationPermissionPrefs further down is built
        // over the same binding.
        return new MarketingRePromptStore(sharedPreferences);
    }

    @Provides
    static TotalFreeDrinksCounter provideTotalFreeDrinksCounter(
            TimeProvider timeProvider, IconCategoryToIconFileNameMapper iconFileNameMapper) {
        // Both inputs come from the graph, the mapper from the provider above, so the counter and
        // the mini card share the same icon mapping.
        return new TotalFreeDrinksCounter(timeProvider, iconFileNameMapper);
    }

    /** The mini stamp card is shown (MiniWeldeTorFactory's flag). */
    @Provides
    static MiniWeldeTorFactory provideGetMinimisedWeldeTorDetailsUseCase(
            IntProvider maxBeansUseCase, TotalFreeDrinksCounter totalFreeDrinksCounter) {
        // The IntProvider and counter are the same bindings the view model also receives directly.
        // The third argument is a literal, so no binding can change it.
        return new MiniWeldeTorFactory(maxBeansUseCase, totalFreeDrinksCounter, true);
    }

    @Provides
    @IntoSet
    static Function2<DashboardState, Action, DashboardState> provideDashboardReducer() {
        // @IntoSet contributes this reducer as one element of the set. Its DashboardSectionMapper
        // is the app.onboarding2 class, not the app.content.mapper one used further down, and it
        // is created anew for each reducer.
        return new DashboardReducer(new DashboardSectionMapper());
    }

    @Provides
    static DashboardStore.Factory provideDashboardStoreFactory(
            Set<Function2<DashboardState, Action, DashboardState>> reducers, Schedulers schedulers) {
        // Receives the whole reducer set, so a reducer contributed with @IntoSet in any module of
        // the same component reaches the store without editing this method.
        return new DashboardStore.Factory(reducers, schedulers);
    }

    @Provides
    static FallbackSectionFactory provideInitialDashboardFactory(StringProvider stringProvider) {
        return new FallbackSectionFactory(stringProvider);
    }

    @Provides
    static DashboardAdapter provideDashboardAdapter() {
        return new DashboardAdapter();
    }

    @Provides
    static ListFlowUseCase provideSubscribeBrazeContentCardsUseCase(BrazeRepository brazeRepository,
            IsSelectedCheck isDigitalTransformationEnabledUseCase) {
        // The content-card mapper is created inline. Callers see only the ListFlowUseCase
        // interface. The same IsSelectedCheck binding also feeds the items factory below.
        return new SubscribeBrazeContentCardsUseCaseImpl(brazeRepository, new CardToBrazeContentCardMapper(),
                isDigitalTransformationEnabledUseCase);
    }

    @Provides
    static RefreshOffersAndContentCards provideRefreshOffersAndContentCards(
            RequestRefreshOffersUseCase requestRefreshOffersUseCase,
            RequestRefreshContentCardsUseCase requestRefreshContentCardsUseCase) {
        // Holds both refresh requests in one object, so one call site can trigger offers and
        // content cards together.
        return new RefreshOffersAndContentCards(requestRefreshOffersUseCase, requestRefreshContentCardsUseCase);
    }

    /** The moment a dashboard is filtered at (AppModule.provideCurrentDateTime). */

    /**
     * AppModule.provideDashboardItemsFactory's DashboardItemsFactoryImpl, built from its parts (none
     * has an injectable constructor). No card capability is named anywhere in the app, so a card
     * that requires one is not shown.
     */
    @Provides
    static DashboardItemsFactoryImpl provideDashboardItemsFactoryImpl(javax.inject.Provider<LocalDateTime> localDateTimeProvider,
            TimeProvider timeProvider, IsOffersEnabledUseCase isOffersEnabledUseCase, Vault vault,
            StoreProvider storeProvider, IsSelectedCheck isDigitalTransformationEnabledUseCase,
            CoroutineContextProvider coroutineContextProvider) {
        // The filters are built in the order time, required capabilities, offers. The temporal
        // filter gets a Provider instead of a LocalDateTime value, which leaves the moment the
        // time is read to the filter rather than to this method.
        DashboardFilters filters = new DashboardFilters(
                new DashboardTemporalFilter(localDateTimeProvider),
                new DashboardRequiredCapabilitiesFilter(new RequiredCapabilitiesFilter(Collections.emptySet())),
                new DashboardOffersFilter(new ObnoTiaToContentfulIdsMapper(), new DashboardCardsOffersMapper(),
                        new DashboardFilteredSectionMapper(), timeProvider, isOffersEnabledUseCase));
        // The game chain is built innermost first: the entity use case reads the Vault, the card
        // use case adds a GameTypeResolver over the store provider, and the section factory wraps
        // both. All three levels get the same coroutineContextProvider instance.
        GameSectionDashboardFactory games = new GameSectionDashboardFactory(
                new GetGameDashboardCardsUseCase(new GetContentfulGameEntityDataUseCase(vault, coroutineContextProvider),
                        new GameTypeResolver(storeProvider), coroutineContextProvider),
                new AlwaysOnFlag(), coroutineContextProvider);
        // Arguments follow DashboardItemsFactoryImpl's constructor order. The carousel, summary,
        // priority, background and header mappers are created here and shared with nothing else in
        // the graph.
        return new DashboardItemsFactoryImpl(filters, games,
                new SectionCarouselMapper(new CardToCarouselItemMapper()), isDigitalTransformationEnabledUseCase,
                new BrazeCarouselDashboardFactory(new SummaryMapper()),
                new PrioritySectionDashboardFactory(new PriorityItemMapper()),
                new SectionBackgroundMapper(new DashboardCardMapper()), new HeaderItemTransformer(),
                coroutineContextProvider);
    }

    @Provides
    static QuaviNorProvider provideQuaviNorProvider(QuaviNorQuery getQuaviNorUseCase,
            ContactPreferencesStorage quaviNorStorage) {
        // The query use case and the contact-preferences storage both come from the graph; nothing
        // is created inline here.
        return new QuaviNorProvider(getQuaviNorUseCase, quaviNorStorage);
    }

    @Provides
    static GenericPopupLauncher provideGenericPopupLauncher() {
        return new GenericPopupLauncher();
    }

    @Provides
    static app.di.prefs.NotificationPermissionPrefs provideNotificationPermissionPrefs(
            SharedPreferences sharedPreferences) {
        // This and the providers below use fully qualified names because those types are not
        // imported, and some of them share simple names with imported ones.
        return new app.di.prefs.NotificationPermissionPrefs(sharedPreferences);
    }

    /** The content service's onboarding ids, of which the selector picks the one to show. */
    @Provides
    static app.onboarding2.GetOnboardingToShowUseCase provideGetOnboardingToShowUseCase(
            app.di.binding.OnboardingContentSource contentfulRepository,
            app.onboarding2.OnboardingSelector onboardingSelector) {
        // The onboarding id-list use case is built inline over the content source; only the
        // selector comes ready-made from the graph.
        return new app.onboarding2.GetOnboardingToShowUseCase(
                new app.factories.ContentfulOnboardingIdListUseCase(contentfulRepository), onboardingSelector);
    }

    /** The dashboard content (the content service's dashboard entry) as the domain model. */

    @Provides
    static app.dashboard3.DashboardObserver provideDashboardObserverImpl(
            app.dashboard3.GetDashboardEntityUseCase getDashboardEntityObserverUseCase,
            app.storage.DeveloperSettingsStorage developerSettingsStorage) {
        // The mapper chain is nested innermost first: the recurrence, card and card-type mappers
        // feed the card-model mapper, which feeds the section mapper, which feeds the dashboard
        // mapper. These app.content.mapper classes differ from the imported DashboardCardMapper
        // and DashboardSectionMapper of the same simple names.
        return new app.dashboard3.DashboardObserver(getDashboardEntityObserverUseCase, developerSettingsStorage,
                new app.content.mapper.DashboardMapper(new app.content.mapper.DashboardSectionMapper(
                        new app.content.mapper.DashboardCardModelMapper(new app.content.mapper.RecurrenceMapper(),
                                new app.content.mapper.DashboardCardMapper(), new app.content.mapper.CardTypeMapper()))));
    }

    /**
     * The stored dashboard entry, read again after each content sync; the default dashboard is the
     * content version tag (the id FeatureFlagPreferences and DashboardVariantsUseCase fall back to).
     */
    @Provides
    static app.dashboard3.GetDashboardEntityUseCase provideGetDashboardEntityUseCase(Vault vault,
            @Named("versionTag") String dashboardId) {
        // The Vault-backed source and a new SyncResultObserver are created per provision. The
        // dashboard id is the string bound under the "versionTag" qualifier and is passed as the
        // last argument.
        return new app.dashboard3.GetDashboardEntityUseCase(
                new uk.co.renmerex.datamodule.contentful.ContentfulDashboardSource(vault),
                new uk.co.renmerex.datamodule.contentful.SyncResultObserver(), dashboardId);
    }

    /** The scan options; the machine card is shown (the dashboard routes its scan to the machine scan). */
    @Provides
    static scanoptions.ScanOptionsInput provideScanOptionsInput() {
        // The single boolean is a literal, so the scan option it controls is fixed at build time
        // and no binding can change it.
        return new scanoptions.ScanOptionsInput(true);
    }

    @Provides
    static app.features.DefaultTextLabel provideDefaultTextLabel(StringProvider stringProvider) {
        // Wraps the StringProvider binding; nothing else is created here.
        return new app.features.DefaultTextLabel(stringProvider);
    }

    /**
     * The home tab's view model (it has no injectable constructor), in the view-model map
     * (ViewModelBindings); its first name is LocalStorageReader, which the settings screen's module
     * binds as TextSupplier.
     */
    @Provides
    static app.onboarding2.DashboardViewModel provideDashboardViewModel(
            usecases.ForceRefreshCardUseCase refreshCard,
            app.games.ResetGameData deleteExpiredGameData,
            app.di.basket4.LocalStorageReader getFirstNameUseCase,
            vault.ContentfulVaultSyncUseCase requestContentfulVaultSyncUseCase,
            analytics.CompositeAnalyticsTracker compositeAnalyticsTracker,
            app.storage.NotificationPermissionStorage notificationPermissionStorage,
            app.loyalty7.UseCase fetchGamesForUser,
            app.games.GetGameList getStoredGames,
            SeasonSelector getActiveSeason,
            Schedulers schedulersProvider,
            StringProvider stringProvider,
            IsOffersEnabledUseCase isOffersEnabledUseCase,
            app.storage.ShareRewardsStorage shareRewardsStorage,
            app.storage.GiftOnboardingStorage shareGiftOnboardingStorage,
            Command getAcceptRewardVouchersWorkerNameUseCase,
            WorkInfoMapper acceptRewardsWorkResultsHandler,
            IntProvider getMaxAmountOfBeansUseCase,
            actions.StringProvider getHomeStoreLabelUseCase,
            app.transformation.PrepareGameSchemeData prepareGameSchemeDataUseCase,
            app.converter.DeepLinkResolver routeToContentfulDeepLinkMapper,
            QuaviNorUseCase requestMarketingPreferencesUseCase,
            QuaviNorSaver updateQuaviNorUseCase,
            MarketingRePromptSettings contactPreferenceStorage,
            MiniWeldeTorFactory getMinimisedWeldeTorDetailsUseCase,
            RefreshUseCase refreshOffersAndContentCardsUseCase,
            ListFlowUseCase subscribeBrazeContentCardsUseCase,
            app.onboarding.OnboardingProvider getContentfulOnboarding,
            DashboardStore.Factory dashboardStoreFactory,
            notifications2.ActionRunner getDashboardObserverUseCase,
            DashboardItemsSource dashboardItemsFactory,
            notifications2.ResultFactory scanOptionsFactory,
            FallbackSectionFactory initialDashboardFactory,
            usecases.ObserveCardUseCase cardChanges,
            app.games.ObserveGames getGamesObserverUseCase,
            app.usecase2.ObservableUseCase getStoredOffersFlowUseCase,
            content.GetPopupByTypeUseCase getPopupByTypeUseCase,
            app.onboarding2.GetOnboardingToShowUseCase getRemoteOnboardingIdForDashboardUseCase,
            app.notification.permission.NotificationPromptChecker shouldShowSystemNotificationsUseCase) {
        // The arguments are passed in the constructor's parameter order, so adding a parameter
        // means editing both this signature and this call. Several parameters are typed as
        // interfaces (DashboardItemsSource, ActionRunner, ResultFactory, RefreshUseCase) rather
        // than the concrete classes provided above. Dagger therefore needs a binding for each of
        // those interface types in the component.
        return new app.onboarding2.DashboardViewModel(refreshCard, deleteExpiredGameData, getFirstNameUseCase, requestContentfulVaultSyncUseCase, compositeAnalyticsTracker, notificationPermissionStorage, fetchGamesForUser, getStoredGames, getActiveSeason, schedulersProvider, stringProvider, isOffersEnabledUseCase, shareRewardsStorage, shareGiftOnboardingStorage, getAcceptRewardVouchersWorkerNameUseCase, acceptRewardsWorkResultsHandler, getMaxAmountOfBeansUseCase, getHomeStoreLabelUseCase, prepareGameSchemeDataUseCase, routeToContentfulDeepLinkMapper, requestMarketingPreferencesUseCase, updateQuaviNorUseCase, contactPreferenceStorage, getMinimisedWeldeTorDetailsUseCase, refreshOffersAndContentCardsUseCase, subscribeBrazeContentCardsUseCase, getContentfulOnboarding, dashboardStoreFactory, getDashboardObserverUseCase, dashboardItemsFactory, scanOptionsFactory, initialDashboardFactory, cardChanges, getGamesObserverUseCase, getStoredOffersFlowUseCase, getPopupByTypeUseCase, getRemoteOnboardingIdForDashboardUseCase, shouldShowSystemNotificationsUseCase);
    }
}
