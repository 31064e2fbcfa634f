/*
 * Dagger factory for GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase that keeps five
 * providers. On each get() it resolves four of them at once and wraps the invalid-voucher error
 * mapper provider in a Lazy. It then passes all five to build(), which constructs a fresh use case
 * per call. The first four dependencies match those used by RewardsDataSourceFactory; the error
 * mapper is the added, deferred fifth.
 */
package app.basket.rewards;

import app.offers.collect.CollectFlowOffersHelper;

import app.offers.usecase.DayAndHourChecker;
import app.offers.usecase.OfferChannelValidator;

import app.provider2.FulfilmentMethodMapper;
import app.provider2.InvalidVoucherSelectionErrorMapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsStoreFactory implements Factory<GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase> {
  /**
   * Names differ from types. In constructor order the fields hold the providers for the offers
   * helper, the channel-data mapper, the channel validator, the day/hour checker and the error
   * mapper.
   */
  private final Provider<CollectFlowOffersHelper> dataProvider;
  private final Provider<FulfilmentMethodMapper> settingsProvider;
  private final Provider<OfferChannelValidator> clockProvider;
  private final Provider<DayAndHourChecker> loggerProvider;
  private final Provider<InvalidVoucherSelectionErrorMapper> storeProvider;

  public RewardsStoreFactory(
      Provider<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      Provider<FulfilmentMethodMapper> basketStateToDigitalOfferChannelDataMapperProvider,
      Provider<OfferChannelValidator> offerChannelValidatorProvider,
      Provider<DayAndHourChecker> dayAndHourCheckerProvider,
      Provider<InvalidVoucherSelectionErrorMapper> invalidVoucherSelectionErrorMapperProvider
  ) {
    this.dataProvider = collectFlowOffersHelperProvider;
    this.settingsProvider = basketStateToDigitalOfferChannelDataMapperProvider;
    this.clockProvider = offerChannelValidatorProvider;
    this.loggerProvider = dayAndHourCheckerProvider;
    this.storeProvider = invalidVoucherSelectionErrorMapperProvider;
  }

  public static RewardsStoreFactory create(
      Provider<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      Provider<FulfilmentMethodMapper> basketStateToDigitalOfferChannelDataMapperProvider,
      Provider<OfferChannelValidator> offerChannelValidatorProvider,
      Provider<DayAndHourChecker> dayAndHourCheckerProvider,
      Provider<InvalidVoucherSelectionErrorMapper> invalidVoucherSelectionErrorMapperProvider
  ) {
    return new RewardsStoreFactory(
        collectFlowOffersHelperProvider,
        basketStateToDigitalOfferChannelDataMapperProvider,
        offerChannelValidatorProvider,
        dayAndHourCheckerProvider,
        invalidVoucherSelectionErrorMapperProvider
    );
  }

  public static GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase build(
      CollectFlowOffersHelper collectFlowOffersHelper,
      FulfilmentMethodMapper basketStateToDigitalOfferChannelDataMapper,
      OfferChannelValidator offerValidForChannelsUseCase,
      DayAndHourChecker offerActiveUseCase,
      Lazy<InvalidVoucherSelectionErrorMapper> invalidVoucherErrorMapper
  ) {
    return new GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase(
        collectFlowOffersHelper,
        basketStateToDigitalOfferChannelDataMapper,
        offerValidForChannelsUseCase,
        offerActiveUseCase,
        invalidVoucherErrorMapper
    );
  }

  @Override
  public GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase get() {
    // Only the error mapper is deferred. DoubleCheck.lazy builds it on the first Lazy.get() and
    // reuses it afterwards, so a use case that never reports an invalid-voucher error never
    // creates it. The other four providers are each called once per get().
    return build(
        this.dataProvider.get(),
        this.settingsProvider.get(),
        this.clockProvider.get(),
        this.loggerProvider.get(),
        DoubleCheck.lazy(this.storeProvider)
    );
  }
}
