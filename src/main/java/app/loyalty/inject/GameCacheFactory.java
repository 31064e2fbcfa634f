/*
 * Assembles a FlavourOptionFactory from three dependencies: a StringProvider, a
 * FlavourValueFactory (the type CardServiceFactory produces) and a DefaultOptionValueFactory (the
 * type CacheFactory produces). get resolves all three providers on each call and passes the
 * results to newInstance in constructor order.
 */
package app.loyalty.inject;

import app.resources2.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameCacheFactory implements Factory<FlavourOptionFactory> {
  private final Provider<StringProvider> stringProvider2Provider;

  private final Provider<FlavourValueFactory> flavorValuesProvider;

  private final Provider<DefaultOptionValueFactory> optionValuesProvider;

  public GameCacheFactory(Provider<StringProvider> stringProvider2Provider,
      Provider<FlavourValueFactory> flavorValuesProvider,
      Provider<DefaultOptionValueFactory> optionValuesProvider) {
    this.stringProvider2Provider = stringProvider2Provider;
    this.flavorValuesProvider = flavorValuesProvider;
    this.optionValuesProvider = optionValuesProvider;
  }

  /**
   * Providers are resolved in argument order on each call, so every FlavourOptionFactory gets the
   * instances the providers return at that moment rather than ones held from an earlier call.
   */
  @Override
  public FlavourOptionFactory get() {
    return newInstance(stringProvider2Provider.get(), flavorValuesProvider.get(), optionValuesProvider.get());
  }

  public static GameCacheFactory create(Provider<StringProvider> stringProvider2Provider,
      Provider<FlavourValueFactory> flavorValuesProvider,
      Provider<DefaultOptionValueFactory> optionValuesProvider) {
    return new GameCacheFactory(stringProvider2Provider, flavorValuesProvider, optionValuesProvider);
  }

  /**
   * Plain constructor call used by get; it also lets callers build the product without any
   * providers.
   */
  public static FlavourOptionFactory newInstance(StringProvider stringProvider2,
      FlavourValueFactory flavorValues, DefaultOptionValueFactory optionValues) {
    return new FlavourOptionFactory(stringProvider2, flavorValues, optionValues);
  }
}
