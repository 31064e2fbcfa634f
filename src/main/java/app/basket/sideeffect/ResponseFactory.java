/*
 * Lets the injector build the reset side effect. create() wraps the dispatcher provider in a new
 * factory, get() asks that provider again on each call, and newInstance builds directly from a
 * dispatcher already at hand.
 */
package app.basket.sideeffect;

/**
 * Builds a ResetSideEffect, whose only dependency is a kotlinx.coroutines.CoroutineDispatcher, on every get() call.
 */
public final class ResponseFactory implements dagger.internal.Factory<ResetSideEffect> {
  /**
   * settingsProvider yields the coroutine dispatcher; the name does not describe its type.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ResponseFactory(javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static ResponseFactory create(javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ResponseFactory(settingsProvider);
  }

  public static ResetSideEffect newInstance(kotlinx.coroutines.CoroutineDispatcher settings) {
    return new ResetSideEffect(settings);
  }

  @Override
  public ResetSideEffect get() {
    return newInstance(settingsProvider.get());
  }
}
