/*
 * Dagger factory that builds a new VoucherNameFormatter on every get(), passing it the
 * StringProvider fetched from the stored provider at that moment. build() is the static path for
 * callers that already hold a StringProvider.
 */
package app.basket.rewards;

import app.resources2.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsMapperFactory implements Factory<VoucherNameFormatter> {
  private final Provider<StringProvider> cacheProvider;

  public RewardsMapperFactory(Provider<StringProvider> provider) {
    this.cacheProvider = provider;
  }

  public static RewardsMapperFactory create(Provider<StringProvider> provider) {
    return new RewardsMapperFactory(provider);
  }

  public static VoucherNameFormatter build(StringProvider stringProvider) {
    return new VoucherNameFormatter(stringProvider);
  }

  @Override
  public VoucherNameFormatter get() {
    return build(this.cacheProvider.get());
  }
}
