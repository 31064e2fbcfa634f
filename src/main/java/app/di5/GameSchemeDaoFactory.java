/*
 * Supplies GameSchemeDao instances for Dagger by taking a GameSchemeDatabase from the injected
 * provider and handing it to AppModule.instance.provideGameSchemeDao. The static provide method
 * can be called directly with a database, while get() resolves the provider first and then
 * delegates to it.
 */
package app.di5;

import app.game2.GameSchemeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.brilevia.costa.costa.data.game.repository.GameSchemeDatabase;

public final class GameSchemeDaoFactory implements Factory<GameSchemeDao> {
  private final Provider<GameSchemeDatabase> databaseProvider;

  public GameSchemeDaoFactory(Provider<GameSchemeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static GameSchemeDaoFactory create(Provider<GameSchemeDatabase> databaseProvider) {
    return new GameSchemeDaoFactory(databaseProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a null DAO fails here
   * instead of reaching a consumer.
   */
  public static GameSchemeDao provideGameSchemeDao(GameSchemeDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.instance.provideGameSchemeDao(database));
  }

  @Override
  public GameSchemeDao get() {
    // The provider is asked for a database on every get() call, and whether that database is
    // reused depends on how the provider is scoped.
    return provideGameSchemeDao(databaseProvider.get());
  }
}
