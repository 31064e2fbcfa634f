package app.basket.sideeffect;

import app.cart2.Create3dsSessionUseCase;

/**
 * Builds a GetSecurePaymentChallengeUrlSideEffect on every get() call from the 3DS session use
 * case and a wp.i0_2.
 */
public final class ServiceBundleFactory implements fl.d_2<GetSecurePaymentChallengeUrlSideEffect> {
  private final vm.a_2<Create3dsSessionUseCase> dataSourceProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public ServiceBundleFactory(vm.a_2<Create3dsSessionUseCase> dataSourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ServiceBundleFactory create(vm.a_2<Create3dsSessionUseCase> dataSourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new ServiceBundleFactory(dataSourceProvider, settingsProvider);
  }

  public static GetSecurePaymentChallengeUrlSideEffect newInstance(
      Create3dsSessionUseCase dataSource, wp.i0_2 settings) {
    // Argument order is fixed: the session use case first, then the wp.i0_2 value.
    return new GetSecurePaymentChallengeUrlSideEffect(dataSource, settings);
  }

  @Override
  public GetSecurePaymentChallengeUrlSideEffect get() {
    // Both providers are read on each call, so no instance is reused.
    return newInstance(dataSourceProvider.get(), settingsProvider.get());
  }
}
