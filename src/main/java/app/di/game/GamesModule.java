/*
 * Static Dagger providers that build the games feature's objects by hand, often through
 * newInstance or static helper methods instead of constructors. GameSchemeRepository feeds scheme
 * preparation, the animation downloader, the worker factory and the scheme loader. EventsApi feeds
 * both event senders, and GameRepository backs the game use cases, delivery-method selection and
 * game deletion. Reminder scheduling and cancelling reach their collaborators through Lazy, so
 * those are created only if get() is called.
 */
package app.di.game;

import android.app.NotificationManager;

import androidx.work.WorkManager;
import app.di.prefs.UserSessionStore;
import app.game3.GetGameListUseCase;
import app.game3.GetGamesUseCase;
import app.game3.ResetGameDataUseCase;
import app.games.GameDataRepository;
import app.games.GetGameList;
import app.games.ObserveGames;
import app.games.RepositoryFactory;
import app.games.ResetGameData;
import app.loyalty.mapping2.GameDataToEntityMapper;
import app.loyalty.mapping2.GameEntityToDataMapper;
import app.notify.NotificationSettings;
import app.notify.Notifier;
import app.notify.Preferences;
import app.wallet.GameRepository;
import analytics.CompositeAnalyticsTracker;
import app.coroutines.CoroutineContextProvider;
import app.defaults2.Defaults;
import app.defaults2.FileWriter;
import app.di.login.PrepareGameSchemeUseCaseImpl;
import app.di.orders.CanActiveGamesBeCalledUseCase;
import app.di.orders.DualInputProvider;
import app.di.orders.FiveInputProvider;
import app.di.orders.SyncActiveGamesUseCase;
import app.di.prefs.GameCachePrefs;
import app.events.api.ClickEventApi;
import app.events2.EventsApiFactory;
import app.game.GameSchemeLoader;
import app.game.GameSchemeMapper;
import app.game.GameTypeResolver;
import app.game.WinDescriptionResolver;
import app.game.WinTitleResolver;
import app.game.scheme.GameSchemeHelper;
import app.game2.GameSchemeDao;
import app.game2.GameSchemeRepository;
import app.game3.DeleteGameUseCase;
import app.game3.HandlerFactory;
import app.game3.ManagerFactory;
import app.game3.SelectDeliveryMethodUseCase;
import app.gameevents.GameActionEventSender;
import app.gameevents.GameDataEventSender;
import app.loyalty.LoyaltyApi;
import app.network2.NetworkStatus;
import app.notify.ScheduleLotteryReminderNotificationUseCase;
import app.providers.simple.EventPriorityMapper;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import app.store.StoreProvider;
import app.timeprovider.TimeProvider;
import app.transformation.PrepareGameSchemeData;
import app.ui.overlay.LoadingOverlay;
import com.bumptech.glide.RequestManager;
import com.contentful.vault.Vault;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import game.scheme.GameAnimationDownloader;
import game.scheme.GetContentfulGameEntityDataUseCase;
import game.scheme.ImagePrefetcher;
import javax.inject.Provider;
import loyalty.cache.GameCache;
import okhttp3.OkHttpClient;
import uk.co.brilevia.costa.costa.data.events.api.DefaultEventsApi;
import uk.co.brilevia.costa.costa.data.events.api.EventsApi;
import uk.co.brilevia.costa.costa.features.game.GameFlowFactory;
import uk.co.brilevia.costa.costa.features.game.GameViewModelFactory;
import uk.co.brilevia.costa.costa.features.game.assets.work.PrepareGameSchemeDataWorker;
import uk.co.brilevia.costa.costa.features.game.assets.work.PrepareGameSchemeDataWorkerFactory;

/**
 * The games graph (the dashboard's game cards and the game screen) beside app.inject.AppModule's game
 * providers (the database and the games' repository are app.di.loyalty.LoyaltyModule's); where the tree
 * gives a Dagger factory of a class, its newInstance builds it.
 */
@Module
public final class GamesModule {

    /**
     * The private constructor stops instantiation; every provider is static, so Dagger never needs
     * a module instance.
     */
    private GamesModule() {
    }

    @Provides
    static GameDataRepository provideGameDataRepository(GameCache gameDao, UserSessionStore localStorage,
            GameEntityToDataMapper gameDataToEntityMapper, GameDataToEntityMapper gameDataToGameEntityMapper) {
        // Go by the types, not the names: the parameter named gameDataToEntityMapper holds a
        // GameEntityToDataMapper, and gameDataToGameEntityMapper holds a GameDataToEntityMapper.
        // That order is what newInstance receives.
        return RepositoryFactory.newInstance(gameDao, localStorage, gameDataToEntityMapper, gameDataToGameEntityMapper);
    }

    @Provides
    static GameEntityToDataMapper provideGameEntityToDataMapper() {
        return new GameEntityToDataMapper();
    }

    @Provides
    static GameDataToEntityMapper provideGameDataToEntityMapper(UserSessionStore localStorage) {
        // Unlike the reverse mapper, which takes nothing, this one reads the session store, the
        // same binding the repository above receives.
        return new GameDataToEntityMapper(localStorage);
    }

    /**
     * This and the next two use cases are thin wrappers over the same GameRepository binding.
     */
    @Provides
    static GetGamesUseCase provideGetGamesUseCase(GameRepository gameRepository) {
        return new GetGamesUseCase(gameRepository);
    }

    @Provides
    static GetGameListUseCase provideGetGameListUseCase(GameRepository gameRepository) {
        return new GetGameListUseCase(gameRepository);
    }

    @Provides
    static ResetGameDataUseCase provideResetGameDataUseCase(GameRepository gameRepository) {
        return new ResetGameDataUseCase(gameRepository);
    }

    /** Cancels a game's lottery reminder (app.notify.NotificationFactory's arguments). */
    @Provides
    static Notifier provideNotifier(WorkManager workManager, NotificationManager notificationManager) {
        // Preferences and NotificationSettings are created inline for each Notifier; only
        // WorkManager and NotificationManager come from the graph.
        return new Notifier(workManager, notificationManager, new Preferences(), new NotificationSettings());
    }

    // The active games' sync (AppModule's provideFetchGamesForUser) and what it saves each game through.

    @Provides
    static SyncActiveGamesUseCase provideSyncActiveGamesUseCase(LoyaltyApi api, SelectDeliveryMethodUseCase saveGameData,
            CanActiveGamesBeCalledUseCase canActiveGamesBeCalledUseCase, GameCachePrefs sharedPrefsLastTimeActiveGamesBeenCalled,
            TimeProvider timeProvider) {
        // newInstance takes the five inputs in this order. The can-call use case provided next is
        // built from the same GameCachePrefs and TimeProvider bindings, so both read the same
        // stored state.
        return FiveInputProvider.newInstance(api, saveGameData, canActiveGamesBeCalledUseCase,
                sharedPrefsLastTimeActiveGamesBeenCalled, timeProvider);
    }

    @Provides
    static CanActiveGamesBeCalledUseCase provideCanActiveGamesBeCalledUseCase(GameCachePrefs sharedPrefsLastTimeActiveGamesBeenCalled,
            TimeProvider timeProvider) {
        return DualInputProvider.newInstance(sharedPrefsLastTimeActiveGamesBeenCalled, timeProvider);
    }

    @Provides
    static SelectDeliveryMethodUseCase provideSelectDeliveryMethodUseCase(GameRepository gameRepository,
            GameDataEventSender gameDataEventSender, Lazy<ScheduleLotteryReminderNotificationUseCase> scheduleLotteryReminder) {
        // The reminder scheduler arrives as Lazy, so building this use case does not build the
        // scheduler or its WorkManager until get() is called.
        return ManagerFactory.provideManager(gameRepository, gameDataEventSender, scheduleLotteryReminder);
    }

    @Provides
    static GameDataEventSender provideGameDataEventSender(EventsApi eventsApi, GameCache gameDao) {
        // Shares the GameCache binding with the game repository above.
        return new GameDataEventSender(eventsApi, gameDao);
    }

    @Provides
    static ScheduleLotteryReminderNotificationUseCase provideScheduleLotteryReminder(Lazy<WorkManager> workManager) {
        // WorkManager is Lazy here too. Preferences::new is a supplier that constructs a new
        // Preferences each time the scheduler invokes it.
        return new ScheduleLotteryReminderNotificationUseCase(workManager, Preferences::new);
    }

    // The events service is app.network3.EventsApiModule's (its EventsService is the tree's ClickEventApi); the
    // DefaultEventsApi it binds as EventsApi is built by its given factory.

    @Provides
    static DefaultEventsApi provideDefaultEventsApi(ClickEventApi eventsService, TimeProvider timeProvider) {
        // EventPriorityMapper is created per call and passed with the events service and the
        // clock.
        return EventsApiFactory.provide(eventsService, timeProvider, new EventPriorityMapper());
    }

    // The game schemes' preparation (AppModule's providePrepareGameSchemeDataUseCase; the worker that downloads a
    // scheme's assets), over app.di5.AppModule's database and DAO.

    @Provides
    static GameSchemeRepository provideGameSchemeRepository(GameSchemeDao gameSchemeDao, Schedulers schedulers) {
        // Unscoped, so each consumer gets its own repository over the same DAO. That includes the
        // downloader and the worker factory that also receives that downloader.
        return new GameSchemeRepository(gameSchemeDao, schedulers);
    }

    @Provides
    static GetContentfulGameEntityDataUseCase provideGetContentfulGameEntityDataUseCase(Vault vault,
            CoroutineContextProvider coroutineContextProvider) {
        return new GetContentfulGameEntityDataUseCase(vault, coroutineContextProvider);
    }

    @Provides
    static PrepareGameSchemeUseCaseImpl providePrepareGameSchemeUseCaseImpl(WorkManager workManager,
            GetContentfulGameEntityDataUseCase getContentfulGameEntityDataUseCase,
            CoroutineContextProvider coroutineContextProvider, GameSchemeRepository gameSchemeRepository) {
        // WorkManager is taken directly here, not through Lazy as the reminder scheduler takes it.
        return new PrepareGameSchemeUseCaseImpl(workManager, getContentfulGameEntityDataUseCase, coroutineContextProvider,
                gameSchemeRepository);
    }

    @Provides
    static PrepareGameSchemeDataWorker.Factory providePrepareGameSchemeDataWorkerFactory(GameSchemeRepository gameSchemeRepository,
            Schedulers schedulers, GameAnimationDownloader gameAnimationDownloader, ImagePrefetcher imagePrefetcher,
            NetworkStatus networkStatus) {
        // The downloader and image prefetcher come from the two providers below; the worker
        // factory is built through newInstance.
        return PrepareGameSchemeDataWorkerFactory.newInstance(gameSchemeRepository, schedulers, gameAnimationDownloader,
                imagePrefetcher, networkStatus);
    }

    @Provides
    static GameAnimationDownloader provideGameAnimationDownloader(GameSchemeRepository gameSchemeRepository,
            OkHttpClient okHttpClient, Schedulers schedulers) {
        // The file writer comes from calling the helper below directly with a new Defaults rather
        // than through Dagger, so Defaults needs no binding of its own.
        return new GameAnimationDownloader(gameSchemeRepository, okHttpClient, provideInputStreamFileWriter(new Defaults()), schedulers);
    }

    /** AppModule's (its InputStreamFileWriter is the tree's FileWriter, which Defaults implements). */
    static FileWriter provideInputStreamFileWriter(Defaults inputStreamFileWriter) {
        // Without @Provides this is a plain static helper: it returns its argument typed as
        // FileWriter, and the downloader provider above is its only caller.
        return inputStreamFileWriter;
    }

    @Provides
    static ImagePrefetcher provideImagePrefetcher(RequestManager glideRequestManager, Schedulers schedulers) {
        // Glide's RequestManager comes from the graph; the prefetcher adds only the schedulers.
        return new ImagePrefetcher(glideRequestManager, schedulers);
    }

    // The game screen (features.game.GameActivity): its view model's factory and the scheme it shows.

    @Provides
    static GameViewModelFactory.Factory provideGameViewModelFactory(Provider<GetGameList> getStoredGamesForUser,
            Provider<GameActionEventSender> sendGameEventUseCase, Provider<DeleteGameUseCase> deleteGameData,
            Provider<CompositeAnalyticsTracker> compositeAnalyticsTracker, Provider<Schedulers> schedulersProvider,
            Provider<GameSchemeLoader> getGameSchemeUseCase) {
        // Every dependency stays a Provider and is handed on to GameInstanceFactory.create. get()
        // on GameFlowFactory's result runs once, at provision time, while resolving each
        // dependency is left to whatever calls get on those providers.
        return GameFlowFactory.create(GameInstanceFactory.create(getStoredGamesForUser, sendGameEventUseCase, deleteGameData,
                compositeAnalyticsTracker, schedulersProvider, getGameSchemeUseCase)).get();
    }

    @Provides
    static GameActionEventSender provideGameActionEventSender(EventsApi eventsApi) {
        return new GameActionEventSender(eventsApi);
    }

    @Provides
    static DeleteGameUseCase provideDeleteGameUseCase(GameRepository gameRepository, Lazy<Notifier> cancelLotteryReminder) {
        // The notifier arrives as Lazy, so the Notifier and the WorkManager it takes are built
        // only if the deletion handler calls get().
        return HandlerFactory.provideHandler(gameRepository, cancelLotteryReminder);
    }

    @Provides
    static GameSchemeLoader provideGameSchemeLoader(StoreProvider storeProvider, GameSchemeRepository gameSchemeRepository,
            GetContentfulGameEntityDataUseCase getContentfulGameEntityDataUseCase,
            CoroutineContextProvider coroutineContextProvider) {
        // GameTypeResolver and GameSchemeMapper are created inline. The dashboard's game cards
        // build a separate GameTypeResolver over the store provider in the same way.
        return new GameSchemeLoader(new GameTypeResolver(storeProvider), gameSchemeRepository,
                getContentfulGameEntityDataUseCase, new GameSchemeMapper(), coroutineContextProvider);
    }

    @Provides
    static GameSchemeHelper provideGameSchemeHelper(StringProvider stringProvider,
            CoroutineContextProvider coroutineContextProvider) {
        // The overlay and both win resolvers are new for each helper; only the description
        // resolver needs the StringProvider.
        return new GameSchemeHelper(new LoadingOverlay(), new WinDescriptionResolver(stringProvider), new WinTitleResolver(),
                coroutineContextProvider);
    }
}
