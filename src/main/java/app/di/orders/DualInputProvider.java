/*
 * Dagger factory for CanActiveGamesBeCalledUseCase, built from GameCachePrefs and a TimeProvider.
 * The constructor keeps the two providers, and get() resolves them and builds a new use case
 * through newInstance on every call.
 */
package app.di.orders;

import app.di.prefs.GameCachePrefs;

import dagger.internal.Factory;

import app.timeprovider.TimeProvider;

import javax.inject.Provider;

public final class DualInputProvider implements Factory<CanActiveGamesBeCalledUseCase> {
  private final Provider<GameCachePrefs> contextProvider;

  private final Provider<TimeProvider> sessionProvider;

  public DualInputProvider(
      Provider<GameCachePrefs> contextProvider,
      Provider<TimeProvider> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static DualInputProvider create(
      Provider<GameCachePrefs> contextProvider,
      Provider<TimeProvider> sessionProvider) {
    return new DualInputProvider(contextProvider, sessionProvider);
  }

  public static CanActiveGamesBeCalledUseCase newInstance(GameCachePrefs contextProvider,
      TimeProvider sessionProvider) {
    return new CanActiveGamesBeCalledUseCase(contextProvider, sessionProvider);
  }

  @Override
  public CanActiveGamesBeCalledUseCase get() {
    // Prefs are resolved first, then the time source, which matches the use case's constructor
    // order.
    return newInstance(contextProvider.get(), sessionProvider.get());
  }
}
