/*
 * Builds the change-redeem side effect on each get() call from the redeemable cart state use case,
 * the analytics tracker and a coroutine dispatcher. create() only stores the providers, and
 * newInstance is the direct path when the values already exist.
 */
package app.basket.sideeffect;

import analytics.CompositeAnalyticsTracker;
import app.cart2.RedeemableCartStateUseCase;

public final class MapperFactory implements dagger.internal.Factory<ChangeRedeemSideEffect> {
  /**
   * serviceProvider supplies the redeemable cart state use case and clientProvider the composite
   * analytics tracker; the names do not show this.
   */
  private final javax.inject.Provider<RedeemableCartStateUseCase> serviceProvider;

  private final javax.inject.Provider<CompositeAnalyticsTracker> clientProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public MapperFactory(javax.inject.Provider<RedeemableCartStateUseCase> serviceProvider,
      javax.inject.Provider<CompositeAnalyticsTracker> clientProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MapperFactory create(javax.inject.Provider<RedeemableCartStateUseCase> serviceProvider,
      javax.inject.Provider<CompositeAnalyticsTracker> clientProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new MapperFactory(serviceProvider, clientProvider, settingsProvider);
  }

  public static ChangeRedeemSideEffect newInstance(RedeemableCartStateUseCase service,
      CompositeAnalyticsTracker client, kotlinx.coroutines.CoroutineDispatcher settings) {
    // Order is fixed: redeem use case, tracker, then kotlinx.coroutines.CoroutineDispatcher.
    return new ChangeRedeemSideEffect(service, client, settings);
  }

  @Override
  public ChangeRedeemSideEffect get() {
    // All three providers are queried again on each call, left to right, and no result is kept
    // here.
    return newInstance(serviceProvider.get(), clientProvider.get(), settingsProvider.get());
  }
}
