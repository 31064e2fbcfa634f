/*
 * Dagger factory that builds an AcceptRewardVouchersWorker.Factory from an
 * AcceptRewardVoucherUseCase, a CoroutineContextProvider and a ThrowableToErrorMapper. create
 * stores the three providers. get resolves each one and passes the values to newInstance, which
 * calls the Factory constructor in that order.
 */
package uk.co.brilevia.costa.costa.features.home.workers;

import app.coroutines.CoroutineContextProvider;

import app.offers2.ThrowableToErrorMapper;

import dagger.internal.Factory;

import app.offers.usecase.AcceptRewardVoucherUseCase;

import javax.inject.Provider;

public final class AcceptRewardVouchersWorkerFactory implements Factory<AcceptRewardVouchersWorker.Factory> {
  private final Provider<AcceptRewardVoucherUseCase> vouchersProvider;

  private final Provider<CoroutineContextProvider> accountProvider;

  private final Provider<ThrowableToErrorMapper> rewardsProvider;

  public AcceptRewardVouchersWorkerFactory(Provider<AcceptRewardVoucherUseCase> vouchersProvider,
      Provider<CoroutineContextProvider> accountProvider,
      Provider<ThrowableToErrorMapper> rewardsProvider) {
    this.vouchersProvider = vouchersProvider;
    this.accountProvider = accountProvider;
    this.rewardsProvider = rewardsProvider;
  }

  @Override
  public AcceptRewardVouchersWorker.Factory get() {
    // The providers are resolved on every call, so each get yields a new Factory. The dependencies
    // it holds are new or shared according to each provider's scope.
    return newInstance(vouchersProvider.get(), accountProvider.get(), rewardsProvider.get());
  }

  public static AcceptRewardVouchersWorkerFactory create(
      Provider<AcceptRewardVoucherUseCase> vouchersProvider,
      Provider<CoroutineContextProvider> accountProvider,
      Provider<ThrowableToErrorMapper> rewardsProvider) {
    return new AcceptRewardVouchersWorkerFactory(vouchersProvider, accountProvider, rewardsProvider);
  }

  /**
   * Skips the providers for callers that already hold the three values.
   */
  public static AcceptRewardVouchersWorker.Factory newInstance(AcceptRewardVoucherUseCase vouchers,
      CoroutineContextProvider account, ThrowableToErrorMapper rewards) {
    return new AcceptRewardVouchersWorker.Factory(vouchers, account, rewards);
  }
}
