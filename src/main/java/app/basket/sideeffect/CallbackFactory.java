package app.basket.sideeffect;

import analytics.CompositeAnalyticsTracker;
import app.cart2.DeleteItemUseCase;

/**
 * Builds a DeleteItemSideEffect on every get() call.
 */
public final class CallbackFactory implements fl.d_2<DeleteItemSideEffect> {
  private final vm.a_2<DeleteItemUseCase> sourceProvider;

  /**
   * clientProvider holds the analytics tracker.
   */
  private final vm.a_2<CompositeAnalyticsTracker> clientProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public CallbackFactory(vm.a_2<DeleteItemUseCase> sourceProvider,
      vm.a_2<CompositeAnalyticsTracker> clientProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CallbackFactory create(vm.a_2<DeleteItemUseCase> sourceProvider,
      vm.a_2<CompositeAnalyticsTracker> clientProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new CallbackFactory(sourceProvider, clientProvider, settingsProvider);
  }

  public static DeleteItemSideEffect newInstance(DeleteItemUseCase source,
      CompositeAnalyticsTracker client, wp.i0_2 settings) {
    // Order is fixed: delete-item use case, tracker, then wp.i0_2.
    return new DeleteItemSideEffect(source, client, settings);
  }

  @Override
  public DeleteItemSideEffect get() {
    // All three providers are read per call, in constructor order.
    return newInstance(sourceProvider.get(), clientProvider.get(), settingsProvider.get());
  }
}
