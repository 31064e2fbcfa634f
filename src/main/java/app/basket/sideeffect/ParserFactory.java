/*
 * Builds the delete-basket side effect on each get() call from the DeleteCart use case, the
 * analytics tracker and a coroutine dispatcher. create() only wraps the three providers, and
 * newInstance takes ready-made values in constructor order.
 */
package app.basket.sideeffect;

import analytics.CompositeAnalyticsTracker;
import app.cart2.DeleteCart;

public final class ParserFactory implements dagger.internal.Factory<DeleteBasketSideEffect> {
  /**
   * sourceProvider supplies DeleteCart, clientProvider supplies the composite analytics tracker,
   * and settingsProvider holds the dispatcher.
   */
  private final javax.inject.Provider<DeleteCart> sourceProvider;

  private final javax.inject.Provider<CompositeAnalyticsTracker> clientProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ParserFactory(javax.inject.Provider<DeleteCart> sourceProvider,
      javax.inject.Provider<CompositeAnalyticsTracker> clientProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ParserFactory create(javax.inject.Provider<DeleteCart> sourceProvider,
      javax.inject.Provider<CompositeAnalyticsTracker> clientProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ParserFactory(sourceProvider, clientProvider, settingsProvider);
  }

  public static DeleteBasketSideEffect newInstance(DeleteCart source,
      CompositeAnalyticsTracker client, kotlinx.coroutines.CoroutineDispatcher settings) {
    // Order is fixed: delete use case, tracker, then kotlinx.coroutines.CoroutineDispatcher.
    return new DeleteBasketSideEffect(source, client, settings);
  }

  @Override
  public DeleteBasketSideEffect get() {
    // Nothing is cached: every call resolves all three providers and constructs a new side effect.
    return newInstance(sourceProvider.get(), clientProvider.get(), settingsProvider.get());
  }
}
