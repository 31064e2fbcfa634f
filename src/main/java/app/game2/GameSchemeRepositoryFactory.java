/*
 * Builds GameSchemeRepository instances for the dependency-injection graph from a GameSchemeDao
 * and a Schedulers value; get() asks each provider for a value on every call and hands both to
 * newInstance.
 */
package app.game2;

import app.schedulers.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSchemeRepositoryFactory implements Factory<GameSchemeRepository> {
  private final Provider<GameSchemeDao> schemeProvider;

  private final Provider<Schedulers> ioProvider;

  public GameSchemeRepositoryFactory(Provider<GameSchemeDao> schemeProvider,
      Provider<Schedulers> ioProvider) {
    this.schemeProvider = schemeProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public GameSchemeRepository get() {
    return newInstance(schemeProvider.get(), ioProvider.get());
  }

  public static GameSchemeRepositoryFactory create(
      Provider<GameSchemeDao> schemeProvider, Provider<Schedulers> ioProvider) {
    return new GameSchemeRepositoryFactory(schemeProvider, ioProvider);
  }

  /**
   * Static path used when both dependencies are already in hand; it skips the providers and
   * constructs the repository directly.
   */
  public static GameSchemeRepository newInstance(GameSchemeDao scheme, Schedulers io) {
    return new GameSchemeRepository(scheme, io);
  }
}
