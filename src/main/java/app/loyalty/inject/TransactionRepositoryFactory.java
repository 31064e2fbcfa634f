/*
 * Builds a SugarOptionMapper from a StringProvider, a SugarShotValueFactory (produced by
 * TransactionServiceFactory) and a DefaultOptionValueFactory (produced by CacheFactory). get
 * resolves all three providers on each call and newInstance passes them to the constructor in that
 * order.
 */
package app.loyalty.inject;

import app.resources2.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRepositoryFactory implements Factory<SugarOptionMapper> {
  private final Provider<StringProvider> stringProvider2Provider;

  private final Provider<SugarShotValueFactory> sugarShotValuesProvider;

  /**
   * GameCacheFactory takes the same DefaultOptionValueFactory type; whether both receive one
   * shared instance depends only on the provider supplied.
   */
  private final Provider<DefaultOptionValueFactory> optionValuesProvider;

  public TransactionRepositoryFactory(Provider<StringProvider> stringProvider2Provider,
      Provider<SugarShotValueFactory> sugarShotValuesProvider,
      Provider<DefaultOptionValueFactory> optionValuesProvider) {
    this.stringProvider2Provider = stringProvider2Provider;
    this.sugarShotValuesProvider = sugarShotValuesProvider;
    this.optionValuesProvider = optionValuesProvider;
  }

  /**
   * No instance is kept between calls; every call constructs a new mapper.
   */
  @Override
  public SugarOptionMapper get() {
    return newInstance(stringProvider2Provider.get(), sugarShotValuesProvider.get(), optionValuesProvider.get());
  }

  public static TransactionRepositoryFactory create(
      Provider<StringProvider> stringProvider2Provider,
      Provider<SugarShotValueFactory> sugarShotValuesProvider,
      Provider<DefaultOptionValueFactory> optionValuesProvider) {
    return new TransactionRepositoryFactory(stringProvider2Provider, sugarShotValuesProvider, optionValuesProvider);
  }

  public static SugarOptionMapper newInstance(StringProvider stringProvider2,
      SugarShotValueFactory sugarShotValues, DefaultOptionValueFactory optionValues) {
    return new SugarOptionMapper(stringProvider2, sugarShotValues, optionValues);
  }
}
