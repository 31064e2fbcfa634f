/*
 * Builds a DeleteItemSideEffect on every get() call from the delete-item use case, the analytics
 * tracker and a coroutine dispatcher, each fetched from its provider at that moment. create() only
 * wraps the three providers in a new factory. newInstance is the direct path when all three values
 * already exist.
 */
package app.basket.sideeffect;

import analytics.CompositeAnalyticsTracker;
import app.cart2.DeleteItemUseCase;

public final class CallbackFactory implements dagger.internal.Factory<DeleteItemSideEffect> {
  private final javax.inject.Provider<DeleteItemUseCase> sourceProvider;

  private final javax.inject.Provider<CompositeAnalyticsTracker> clientProvider;

  /**
   * Despite its name, settingsProvider supplies the coroutine dispatcher, which the side effect
   * receives last; the sibling factories use the same name for the dispatcher.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public CallbackFactory(javax.inject.Provider<DeleteItemUseCase> sourceProvider,
      javax.inject.Provider<CompositeAnalyticsTracker> clientProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CallbackFactory create(javax.inject.Provider<DeleteItemUseCase> sourceProvider,
      javax.inject.Provider<CompositeAnalyticsTracker> clientProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new CallbackFactory(sourceProvider, clientProvider, settingsProvider);
  }

  public static DeleteItemSideEffect newInstance(DeleteItemUseCase source,
      CompositeAnalyticsTracker client, kotlinx.coroutines.CoroutineDispatcher settings) {
    // Order is fixed: delete-item use case, tracker, then kotlinx.coroutines.CoroutineDispatcher.
    return new DeleteItemSideEffect(source, client, settings);
  }

  @Override
  public DeleteItemSideEffect get() {
    // Each call asks all three providers again. Whether separate side effects share a dependency
    // therefore depends on what those providers return.
    return newInstance(sourceProvider.get(), clientProvider.get(), settingsProvider.get());
  }
}
