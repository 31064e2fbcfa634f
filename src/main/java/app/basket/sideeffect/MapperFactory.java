package app.basket.sideeffect;

import analytics.CompositeAnalyticsTracker;
import app.cart2.RedeemableCartStateUseCase;

/**
 * Builds a ChangeRedeemSideEffect on every get() call.
 */
public final class MapperFactory implements fl.d_2<ChangeRedeemSideEffect> {
  private final vm.a_2<RedeemableCartStateUseCase> serviceProvider;

  /**
   * clientProvider holds the analytics tracker, not a client.
   */
  private final vm.a_2<CompositeAnalyticsTracker> clientProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public MapperFactory(vm.a_2<RedeemableCartStateUseCase> serviceProvider,
      vm.a_2<CompositeAnalyticsTracker> clientProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MapperFactory create(vm.a_2<RedeemableCartStateUseCase> serviceProvider,
      vm.a_2<CompositeAnalyticsTracker> clientProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new MapperFactory(serviceProvider, clientProvider, settingsProvider);
  }

  public static ChangeRedeemSideEffect newInstance(RedeemableCartStateUseCase service,
      CompositeAnalyticsTracker client, wp.i0_2 settings) {
    // Order is fixed: redeem use case, tracker, then wp.i0_2.
    return new ChangeRedeemSideEffect(service, client, settings);
  }

  @Override
  public ChangeRedeemSideEffect get() {
    // All three providers are read per call, in constructor order.
    return newInstance(serviceProvider.get(), clientProvider.get(), settingsProvider.get());
  }
}
