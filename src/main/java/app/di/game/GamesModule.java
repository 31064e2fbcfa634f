package app.di.game;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Singleton;

import androidx.room.Room;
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
import dagger.Module;
import dagger.Provides;
import loyalty.cache.GameCache;
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase;

/**
 * The games graph (the dashboard's game cards and the game screen). Temporary: the providers are
 * copies, with the same names and bodies, of app.di.loyalty.LoyaltyModule's, app.inject.AppModule's
 * and app.di5.AppModule's, which can't enter the build yet; where the tree gives a Dagger factory
 * of a class, its newInstance builds it. The Room databases are singletons here, so that a write
 * reaches the observers of the same database instance.
 */
@Module
public final class GamesModule {

    private GamesModule() {
    }

    /** LoyaltyModule's, without its migrations (LoyaltyDatabaseMigrations doesn't build yet) and its type converter (no DAO here needs it). */
    @Provides
    @Singleton
    static LoyaltyDatabase provideLoyaltyDatabase(Context context) {
        return Room.databaseBuilder(context, LoyaltyDatabase.class, LoyaltyDatabase.class.getSimpleName())
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    static GameCache provideOfferDao(LoyaltyDatabase loyaltyDatabase) {
        return loyaltyDatabase.getRedemptionDao();
    }

    @Provides
    static GameDataRepository provideGameDataRepository(GameCache gameDao, UserSessionStore localStorage,
            GameEntityToDataMapper gameDataToEntityMapper, GameDataToEntityMapper gameDataToGameEntityMapper) {
        return RepositoryFactory.newInstance(gameDao, localStorage, gameDataToEntityMapper, gameDataToGameEntityMapper);
    }

    @Provides
    static GameEntityToDataMapper provideGameEntityToDataMapper() {
        return new GameEntityToDataMapper();
    }

    @Provides
    static GameDataToEntityMapper provideGameDataToEntityMapper(UserSessionStore localStorage) {
        return new GameDataToEntityMapper(localStorage);
    }

    @Provides
    static GameRepository bindGameRepository(GameDataRepository gameRepositoryImpl) {
        return gameRepositoryImpl;
    }

    @Provides
    static ObserveGames provideGetGamesObserverUseCase(GameRepository gameRepository) {
        return new GetGamesUseCase(gameRepository);
    }

    @Provides
    static GetGameList provideGetStoredGamesForUser(GameRepository gameRepository) {
        return new GetGameListUseCase(gameRepository);
    }

    @Provides
    static ResetGameData provideDeleteExpiredGameData(GameRepository gameRepository) {
        return new ResetGameDataUseCase(gameRepository);
    }

    /** Cancels a game's lottery reminder (app.notify.NotificationFactory's arguments). */
    @Provides
    static Notifier provideNotifier(WorkManager workManager, NotificationManager notificationManager) {
        return new Notifier(workManager, notificationManager, new Preferences(), new NotificationSettings());
    }
}
