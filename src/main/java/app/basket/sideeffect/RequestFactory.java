/*
 * Wires the change-eat-in side effect for injection. get() resolves both providers again on each
 * call and delegates to newInstance. create() only stores the providers in a new factory.
 */
package app.basket.sideeffect;

import app.cart2.EatInCartStateProvider;

/**
 * Builds a ChangeEatInSideEffect on every get() call from the eat-in cart state provider and a
 * kotlinx.coroutines.CoroutineDispatcher.
 */
public final class RequestFactory implements dagger.internal.Factory<ChangeEatInSideEffect> {
  /**
   * sourceProvider supplies the eat-in cart state provider, which is passed first to the side
   * effect.
   */
  private final javax.inject.Provider<EatInCartStateProvider> sourceProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public RequestFactory(javax.inject.Provider<EatInCartStateProvider> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RequestFactory create(javax.inject.Provider<EatInCartStateProvider> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new RequestFactory(sourceProvider, settingsProvider);
  }

  public static ChangeEatInSideEffect newInstance(EatInCartStateProvider source,
      kotlinx.coroutines.CoroutineDispatcher settings) {
    // Order is fixed: the state provider first, then kotlinx.coroutines.CoroutineDispatcher.
    return new ChangeEatInSideEffect(source, settings);
  }

  @Override
  public ChangeEatInSideEffect get() {
    // Nothing is cached. If the first provider throws, the call stops before the dispatcher is
    // requested.
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }
}
