/*
 * Dagger factory that makes a new CouponToCollectFlowVoucherUseCase on each get(). Its two
 * dependencies, the collect-flow offers helper and the coroutine context provider, are fetched
 * from their providers when get() is called. build() lets callers supply the two directly.
 */
package app.basket.rewards;

import app.offers.collect.CollectFlowOffersHelper;

import app.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsViewModelFactory implements Factory<CouponToCollectFlowVoucherUseCase> {
  private final Provider<CollectFlowOffersHelper> repositoryProvider;
  private final Provider<CoroutineContextProvider> statusProvider;

  public RewardsViewModelFactory(
      Provider<CollectFlowOffersHelper> provider,
      Provider<CoroutineContextProvider> provider2
  ) {
    // provider holds the offers helper and provider2 holds the coroutine context provider; get()
    // relies on this pairing when it calls build().
    this.repositoryProvider = provider;
    this.statusProvider = provider2;
  }

  public static RewardsViewModelFactory create(Provider<CollectFlowOffersHelper> provider, Provider<CoroutineContextProvider> provider2) {
    return new RewardsViewModelFactory(provider, provider2);
  }

  public static CouponToCollectFlowVoucherUseCase build(
      CollectFlowOffersHelper collectFlowOffersHelper,
      CoroutineContextProvider coroutineContextProvider
  ) {
    return new CouponToCollectFlowVoucherUseCase(collectFlowOffersHelper, coroutineContextProvider);
  }

  @Override
  public CouponToCollectFlowVoucherUseCase get() {
    return build(this.repositoryProvider.get(), this.statusProvider.get());
  }
}
