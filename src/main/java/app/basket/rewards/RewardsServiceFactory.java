/*
 * Dagger factory for GetUnusedVouchersFromCartCouponsUseCase. The use case is built from the
 * collect-flow offers helper, an icon file name mapper, a string provider and an analytics
 * tracker. The constructor and create() just keep the four providers. Each get() calls every
 * provider once and passes the results to the static build(), which constructs a new use case. No
 * dependency is wrapped in Lazy, so all four are resolved when get() runs.
 */
package app.basket.rewards;

import app.offers.collect.CollectFlowOffersHelper;

import app.resources2.StringProvider;

import icons.IconCategoryToIconFileNameMapper;

import analytics.CompositeAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsServiceFactory implements Factory<GetUnusedVouchersFromCartCouponsUseCase> {
  /**
   * Fields follow constructor order despite their names: they hold the providers for the offers
   * helper, the icon mapper, the string provider and the analytics tracker.
   */
  private final Provider<CollectFlowOffersHelper> dataProvider;
  private final Provider<IconCategoryToIconFileNameMapper> mapperProvider;
  private final Provider<StringProvider> cacheProvider;
  private final Provider<CompositeAnalyticsTracker> settingsProvider;

  public RewardsServiceFactory(
      Provider<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      Provider<IconCategoryToIconFileNameMapper> iconCategoryToIconFileNameMapperProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider
  ) {
    this.dataProvider = collectFlowOffersHelperProvider;
    this.mapperProvider = iconCategoryToIconFileNameMapperProvider;
    this.cacheProvider = stringProviderProvider;
    this.settingsProvider = compositeAnalyticsTrackerProvider;
  }

  public static RewardsServiceFactory create(
      Provider<CollectFlowOffersHelper> collectFlowOffersHelperProvider,
      Provider<IconCategoryToIconFileNameMapper> iconCategoryToIconFileNameMapperProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider
  ) {
    return new RewardsServiceFactory(
        collectFlowOffersHelperProvider,
        iconCategoryToIconFileNameMapperProvider,
        stringProviderProvider,
        compositeAnalyticsTrackerProvider
    );
  }

  public static GetUnusedVouchersFromCartCouponsUseCase build(
      CollectFlowOffersHelper collectFlowOffersHelper,
      IconCategoryToIconFileNameMapper iconFileNameMapper,
      StringProvider stringProvider,
      CompositeAnalyticsTracker analyticsTracker
  ) {
    return new GetUnusedVouchersFromCartCouponsUseCase(
        collectFlowOffersHelper,
        iconFileNameMapper,
        stringProvider,
        analyticsTracker
    );
  }

  @Override
  public GetUnusedVouchersFromCartCouponsUseCase get() {
    // Arguments are positional, so their order must match build(). All four parameter types
    // differ, so a misordered argument fails to compile rather than being swapped silently.
    return build(
        this.dataProvider.get(),
        this.mapperProvider.get(),
        this.cacheProvider.get(),
        this.settingsProvider.get()
    );
  }
}
