/*
 * Dagger factory for SyncActiveGamesUseCase, which needs five inputs: loyalty API, delivery-method
 * use case, active-games check, game cache prefs and time source. The providers are only stored at
 * construction and are resolved together in get(). Their results are passed positionally to
 * newInstance, which builds a new use case per call.
 */
package app.di.orders;

import app.di.prefs.GameCachePrefs;

import app.game3.SelectDeliveryMethodUseCase;

import dagger.internal.Factory;

import app.timeprovider.TimeProvider;

import javax.inject.Provider;

import app.loyalty.LoyaltyApi;

public final class FiveInputProvider implements Factory<SyncActiveGamesUseCase> {
  private final Provider<LoyaltyApi> settingsProvider;

  private final Provider<SelectDeliveryMethodUseCase> catalogProvider;

  /**
   * Supplies the CanActiveGamesBeCalledUseCase, the same type DualInputProvider builds from the
   * GameCachePrefs and TimeProvider inputs that this class also takes.
   */
  private final Provider<CanActiveGamesBeCalledUseCase> dependencyProvider;

  private final Provider<GameCachePrefs> contextProvider;

  private final Provider<TimeProvider> sessionProvider;

  public FiveInputProvider(
      Provider<LoyaltyApi> settingsProvider,
      Provider<SelectDeliveryMethodUseCase> catalogProvider,
      Provider<CanActiveGamesBeCalledUseCase> dependencyProvider,
      Provider<GameCachePrefs> contextProvider,
      Provider<TimeProvider> sessionProvider) {
    this.settingsProvider = settingsProvider;
    this.catalogProvider = catalogProvider;
    this.dependencyProvider = dependencyProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static FiveInputProvider create(
      Provider<LoyaltyApi> settingsProvider,
      Provider<SelectDeliveryMethodUseCase> catalogProvider,
      Provider<CanActiveGamesBeCalledUseCase> dependencyProvider,
      Provider<GameCachePrefs> contextProvider,
      Provider<TimeProvider> sessionProvider) {
    return new FiveInputProvider(settingsProvider, catalogProvider, dependencyProvider, contextProvider, sessionProvider);
  }

  /**
   * Argument order mirrors the SyncActiveGamesUseCase constructor: API, delivery-method use case,
   * check use case, prefs, then time provider.
   */
  public static SyncActiveGamesUseCase newInstance(LoyaltyApi settingsProvider,
      SelectDeliveryMethodUseCase catalogProvider,
      CanActiveGamesBeCalledUseCase dependencyProvider, GameCachePrefs contextProvider,
      TimeProvider sessionProvider) {
    return new SyncActiveGamesUseCase(settingsProvider, catalogProvider, dependencyProvider, contextProvider, sessionProvider);
  }

  @Override
  public SyncActiveGamesUseCase get() {
    // All five dependencies are fetched afresh here, so nothing is cached between calls.
    return newInstance(settingsProvider.get(), catalogProvider.get(), dependencyProvider.get(), contextProvider.get(), sessionProvider.get());
  }
}
