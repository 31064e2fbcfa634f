/*
 * Wires the change-quantity side effect for injection. get() resolves both providers again on each
 * call and delegates to newInstance. create() only stores the providers in a new factory.
 */
package app.basket.sideeffect;

import app.cart2.ChangeItemQuantityUseCase;

/**
 * Builds a ChangeQuantitySideEffect on every get() call from the quantity use case and a kotlinx.coroutines.CoroutineDispatcher.
 */
public final class ValidatorFactory implements dagger.internal.Factory<ChangeQuantitySideEffect> {
  /**
   * sourceProvider supplies the item-quantity use case, which the side effect receives first.
   */
  private final javax.inject.Provider<ChangeItemQuantityUseCase> sourceProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ValidatorFactory(javax.inject.Provider<ChangeItemQuantityUseCase> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ValidatorFactory create(javax.inject.Provider<ChangeItemQuantityUseCase> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ValidatorFactory(sourceProvider, settingsProvider);
  }

  public static ChangeQuantitySideEffect newInstance(ChangeItemQuantityUseCase source,
      kotlinx.coroutines.CoroutineDispatcher settings) {
    // Order is fixed: the use case first, then kotlinx.coroutines.CoroutineDispatcher.
    return new ChangeQuantitySideEffect(source, settings);
  }

  @Override
  public ChangeQuantitySideEffect get() {
    // Nothing is cached. If the use case provider throws, the dispatcher is never requested.
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }
}
