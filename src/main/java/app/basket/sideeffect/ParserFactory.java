package app.basket.sideeffect;

import analytics.CompositeAnalyticsTracker;
import app.cart2.DeleteCart;

/**
 * Builds a DeleteBasketSideEffect on every get() call.
 */
public final class ParserFactory implements fl.d_2<DeleteBasketSideEffect> {
  private final vm.a_2<DeleteCart> sourceProvider;

  /**
   * clientProvider holds the analytics tracker.
   */
  private final vm.a_2<CompositeAnalyticsTracker> clientProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public ParserFactory(vm.a_2<DeleteCart> sourceProvider,
      vm.a_2<CompositeAnalyticsTracker> clientProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ParserFactory create(vm.a_2<DeleteCart> sourceProvider,
      vm.a_2<CompositeAnalyticsTracker> clientProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new ParserFactory(sourceProvider, clientProvider, settingsProvider);
  }

  public static DeleteBasketSideEffect newInstance(DeleteCart source,
      CompositeAnalyticsTracker client, wp.i0_2 settings) {
    // Order is fixed: delete use case, tracker, then wp.i0_2.
    return new DeleteBasketSideEffect(source, client, settings);
  }

  @Override
  public DeleteBasketSideEffect get() {
    // All three providers are read per call, in constructor order.
    return newInstance(sourceProvider.get(), clientProvider.get(), settingsProvider.get());
  }
}
