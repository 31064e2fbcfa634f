/*
 * Lets the injector build the checkout guard side effect. create() wraps the dispatcher provider
 * in a new factory, and get() queries it again on every call, so each result is a new side effect.
 * newInstance builds from a dispatcher already in hand.
 */
package app.basket.sideeffect;

/**
 * Builds a CheckoutGuardSideEffect, whose only dependency is a kotlinx.coroutines.CoroutineDispatcher, on every get() call.
 */
public final class SettingsFactory implements dagger.internal.Factory<CheckoutGuardSideEffect> {
  /**
   * Holds the dispatcher provider; the name does not describe its type.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public SettingsFactory(javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new SettingsFactory(settingsProvider);
  }

  public static CheckoutGuardSideEffect newInstance(kotlinx.coroutines.CoroutineDispatcher settings) {
    return new CheckoutGuardSideEffect(settings);
  }

  @Override
  public CheckoutGuardSideEffect get() {
    return newInstance(settingsProvider.get());
  }
}
