package app.game2;

import app.schedulers.Schedulers;

import fl.d_2;

import vm.a_2;

/**
 * Builds a new GameSchemeRepository on every get(). It reads both providers at that moment, so
 * each repository receives whatever instances those providers return then.
 */
public final class GameSchemeRepositoryFactory implements d_2<GameSchemeRepository> {
  private final a_2<GameSchemeDao> schemeProvider;

  private final a_2<Schedulers> ioProvider;

  public GameSchemeRepositoryFactory(a_2<GameSchemeDao> schemeProvider,
      a_2<Schedulers> ioProvider) {
    this.schemeProvider = schemeProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public GameSchemeRepository get() {
    // Providers are read here, not in the constructor, so nothing is fetched until a repository is
    // requested.
    return newInstance(schemeProvider.get(), ioProvider.get());
  }

  public static GameSchemeRepositoryFactory create(
      a_2<GameSchemeDao> schemeProvider, a_2<Schedulers> ioProvider) {
    return new GameSchemeRepositoryFactory(schemeProvider, ioProvider);
  }

  public static GameSchemeRepository newInstance(GameSchemeDao scheme, Schedulers io) {
    return new GameSchemeRepository(scheme, io);
  }
}
