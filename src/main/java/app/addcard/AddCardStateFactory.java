package app.addcard;

import paymentservice.PaymentService;

/**
 * Builds an AddCardSessionUseCase on every get() call from the two providers it holds.
 */
public final class AddCardStateFactory implements fl.d_2<AddCardSessionUseCase> {
  private final vm.a_2<PaymentService> walletProvider;

  private final vm.a_2<WorldpayResponseToSessionIdMapper> stateProvider;

  public AddCardStateFactory(vm.a_2<PaymentService> walletProvider,
      vm.a_2<WorldpayResponseToSessionIdMapper> stateProvider) {
    this.walletProvider = walletProvider;
    this.stateProvider = stateProvider;
  }

  public static AddCardStateFactory create(vm.a_2<PaymentService> walletProvider,
      vm.a_2<WorldpayResponseToSessionIdMapper> stateProvider) {
    return new AddCardStateFactory(walletProvider, stateProvider);
  }

  public static AddCardSessionUseCase newInstance(PaymentService wallet,
      WorldpayResponseToSessionIdMapper state) {
    // Argument order must match the AddCardSessionUseCase constructor: payment service first, then
    // the mapper.
    return new AddCardSessionUseCase(wallet, state);
  }

  @Override
  public AddCardSessionUseCase get() {
    // Both providers are read on each call, so each use case receives whatever they supply at that
    // moment.
    return newInstance(walletProvider.get(), stateProvider.get());
  }
}
