/*
 * Wires the side effect for dependency injection. get() resolves both providers again on each call
 * and passes the values through newInstance. create() only wraps the providers in a new factory
 * and caches nothing.
 */
package app.basket.sideeffect;

import app.cart2.CurrentCartStateUseCase;

/**
 * Builds a DisableBrarevelSideEffect on every get() call from the current cart state use case and
 * a kotlinx.coroutines.CoroutineDispatcher.
 */
public final class ObserverFactory implements dagger.internal.Factory<DisableBrarevelSideEffect> {
  /**
   * sourceProvider supplies the current cart state use case, which the side effect receives first.
   */
  private final javax.inject.Provider<CurrentCartStateUseCase> sourceProvider;

  /**
   * settingsProvider yields the coroutine dispatcher, which is passed second.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ObserverFactory(javax.inject.Provider<CurrentCartStateUseCase> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ObserverFactory create(javax.inject.Provider<CurrentCartStateUseCase> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ObserverFactory(sourceProvider, settingsProvider);
  }

  public static DisableBrarevelSideEffect newInstance(CurrentCartStateUseCase source,
      kotlinx.coroutines.CoroutineDispatcher settings) {
    // Order is fixed: the use case first, then kotlinx.coroutines.CoroutineDispatcher.
    return new DisableBrarevelSideEffect(source, settings);
  }

  @Override
  public DisableBrarevelSideEffect get() {
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }
}
