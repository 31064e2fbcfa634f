/*
 * Builds DefaultOptionValueFactory objects from a StringProvider: get fetches the provider's
 * current StringProvider and hands it to newInstance, while create wraps a provider into a
 * factory.
 */
package app.loyalty.inject;

import app.resources2.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<DefaultOptionValueFactory> {
  private final Provider<StringProvider> stringProvider2Provider;

  public CacheFactory(Provider<StringProvider> stringProvider2Provider) {
    this.stringProvider2Provider = stringProvider2Provider;
  }

  /**
   * The provider is read on each call, not in the constructor, so every call yields a fresh
   * DefaultOptionValueFactory built from whatever the provider returns at that moment.
   */
  @Override
  public DefaultOptionValueFactory get() {
    return newInstance(stringProvider2Provider.get());
  }

  public static CacheFactory create(Provider<StringProvider> stringProvider2Provider) {
    return new CacheFactory(stringProvider2Provider);
  }

  public static DefaultOptionValueFactory newInstance(StringProvider stringProvider2) {
    return new DefaultOptionValueFactory(stringProvider2);
  }
}
