/*
 * Dagger factory for GetCollectFlowCouponRequestUseCase. The constructor and create() only store
 * four providers, so nothing is resolved until get() runs. Each get() takes one instance from each
 * provider and passes them to the static build(), which calls the use case constructor, so every
 * call yields a new use case. Callers that already hold the four dependencies can call build()
 * directly and skip the providers.
 */
package app.basket.rewards;

import app.offers.collect.CollectFlowOffersHelper;

import app.offers.usecase.DayAndHourChecker;
import app.offers.usecase.OfferChannelValidator;

import app.provider2.FulfilmentMethodMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsDataSourceFactory implements Factory<GetCollectFlowCouponRequestUseCase> {
  /**
   * Field names do not match their types. In constructor order, the fields hold the providers for
   * the offers helper, the channel-data mapper, the channel validator and the day/hour checker.
   */
  private final Provider<CollectFlowOffersHelper> dataProvider;
  private final Provider<FulfilmentMethodMapper> settingsProvider;
  private final Provider<OfferChannelValidator> clockProvider;
  private final Provider<DayAndHourChecker> loggerProvider;

  public RewardsDataSourceFactory(
      Provider<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      Provider<FulfilmentMethodMapper> basketStateToDigitalOfferChannelDataMapperProvider,
      Provider<OfferChannelValidator> offerChannelValidatorProvider,
      Provider<DayAndHourChecker> dayAndHourCheckerProvider
  ) {
    this.dataProvider = collectFlowOffersHelperProvider;
    this.settingsProvider = basketStateToDigitalOfferChannelDataMapperProvider;
    this.clockProvider = offerChannelValidatorProvider;
    this.loggerProvider = dayAndHourCheckerProvider;
  }

  public static RewardsDataSourceFactory create(
      Provider<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      Provider<FulfilmentMethodMapper> basketStateToDigitalOfferChannelDataMapperProvider,
      Provider<OfferChannelValidator> offerChannelValidatorProvider,
      Provider<DayAndHourChecker> dayAndHourCheckerProvider
  ) {
    return new RewardsDataSourceFactory(
        collectFlowOffersHelperProvider,
        basketStateToDigitalOfferChannelDataMapperProvider,
        offerChannelValidatorProvider,
        dayAndHourCheckerProvider
    );
  }

  public static GetCollectFlowCouponRequestUseCase build(
      CollectFlowOffersHelper collectFlowOffersHelper,
      FulfilmentMethodMapper basketStateToDigitalOfferChannelDataMapper,
      OfferChannelValidator offerValidForChannelsUseCase,
      DayAndHourChecker offerActiveUseCase
  ) {
    return new GetCollectFlowCouponRequestUseCase(
        collectFlowOffersHelper,
        basketStateToDigitalOfferChannelDataMapper,
        offerValidForChannelsUseCase,
        offerActiveUseCase
    );
  }

  @Override
  public GetCollectFlowCouponRequestUseCase get() {
    // Providers are called in constructor-argument order on every get(). Whether the four objects
    // are shared or new is therefore decided by the providers, not here.
    return build(
        this.dataProvider.get(),
        this.settingsProvider.get(),
        this.clockProvider.get(),
        this.loggerProvider.get()
    );
  }
}
