/*
 * Dagger factory for GetBasketRewardsListUseCase that stores five providers. On each get() it
 * resolves the rewards list mapper and the coroutine context provider at once. It wraps the
 * collect-flow helper, channel validator and day/hour checker providers in Lazy handles, then
 * hands everything to build(). Because build() takes those three as Lazy, callers outside Dagger
 * must wrap them too.
 */
package app.basket.rewards;

import app.provider2.RewardsListMapper;

import app.offers.usecase.DayAndHourChecker;
import app.offers.usecase.OfferChannelValidator;

import app.offers.collect.CollectFlowOffersHelper;

import app.coroutines.CoroutineContextProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsRepositoryFactory implements Factory<GetBasketRewardsListUseCase> {
  /**
   * Field names differ from their types. In constructor order they hold the providers for the list
   * mapper, the collect-flow helper, the coroutine context, the channel validator and the day/hour
   * checker.
   */
  private final Provider<RewardsListMapper> clientProvider;
  private final Provider<CollectFlowOffersHelper> dataProvider;
  private final Provider<CoroutineContextProvider> analyticsProvider;
  private final Provider<OfferChannelValidator> clockProvider;
  private final Provider<DayAndHourChecker> loggerProvider;

  public RewardsRepositoryFactory(
      Provider<RewardsListMapper> rewardsListMapperProvider,
      Provider<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<OfferChannelValidator> offerChannelValidatorProvider,
      Provider<DayAndHourChecker> dayAndHourCheckerProvider
  ) {
    this.clientProvider = rewardsListMapperProvider;
    this.dataProvider = collectFlowOffersHelperProvider;
    this.analyticsProvider = coroutineContextProvider;
    this.clockProvider = offerChannelValidatorProvider;
    this.loggerProvider = dayAndHourCheckerProvider;
  }

  public static RewardsRepositoryFactory create(
      Provider<RewardsListMapper> rewardsListMapperProvider,
      Provider<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<OfferChannelValidator> offerChannelValidatorProvider,
      Provider<DayAndHourChecker> dayAndHourCheckerProvider
  ) {
    return new RewardsRepositoryFactory(
        rewardsListMapperProvider,
        collectFlowOffersHelperProvider,
        coroutineContextProvider,
        offerChannelValidatorProvider,
        dayAndHourCheckerProvider
    );
  }

  public static GetBasketRewardsListUseCase build(
      RewardsListMapper rewardsListMapper,
      Lazy<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      CoroutineContextProvider coroutineContextProvider,
      Lazy<OfferChannelValidator> offerChannelValidatorProvider,
      Lazy<DayAndHourChecker> dayAndHourCheckerProvider
  ) {
    return new GetBasketRewardsListUseCase(
        rewardsListMapper,
        collectFlowOffersHelperProvider,
        coroutineContextProvider,
        offerChannelValidatorProvider,
        dayAndHourCheckerProvider
    );
  }

  @Override
  public GetBasketRewardsListUseCase get() {
    // Each DoubleCheck.lazy wrapper creates its object at most once, on its first get(), and
    // returns that object afterwards. Since a new use case comes out of every call, each use case
    // gets its own three Lazy caches. A dependency the use case never asks for is never built.
    return build(
        this.clientProvider.get(),
        DoubleCheck.lazy(this.dataProvider),
        this.analyticsProvider.get(),
        DoubleCheck.lazy(this.clockProvider),
        DoubleCheck.lazy(this.loggerProvider)
    );
  }
}
