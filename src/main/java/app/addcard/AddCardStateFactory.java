/*
 * Builds an AddCardSessionUseCase on each get() call from the PaymentService and the session id
 * mapper that the two providers supply. create() only wraps the providers, and newInstance takes
 * ready-made values in constructor order.
 */
package app.addcard;

import paymentservice.PaymentService;

public final class AddCardStateFactory implements dagger.internal.Factory<AddCardSessionUseCase> {
  private final javax.inject.Provider<PaymentService> walletProvider;

  /**
   * stateProvider supplies the response-to-session-id mapper, not a state object, and that mapper
   * is passed second.
   */
  private final javax.inject.Provider<WorldpayResponseToSessionIdMapper> stateProvider;

  public AddCardStateFactory(javax.inject.Provider<PaymentService> walletProvider,
      javax.inject.Provider<WorldpayResponseToSessionIdMapper> stateProvider) {
    this.walletProvider = walletProvider;
    this.stateProvider = stateProvider;
  }

  public static AddCardStateFactory create(javax.inject.Provider<PaymentService> walletProvider,
      javax.inject.Provider<WorldpayResponseToSessionIdMapper> stateProvider) {
    return new AddCardStateFactory(walletProvider, stateProvider);
  }

  public static AddCardSessionUseCase newInstance(PaymentService wallet,
      WorldpayResponseToSessionIdMapper state) {
    return new AddCardSessionUseCase(wallet, state);
  }

  @Override
  public AddCardSessionUseCase get() {
    return newInstance(walletProvider.get(), stateProvider.get());
  }
}
