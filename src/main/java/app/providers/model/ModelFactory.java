/*
 * Dagger factory that builds a new CacheControlInterceptor on each get(), passing it the
 * StoreProvider fetched from the stored provider at call time. build() is the static path for
 * callers that already hold a StoreProvider.
 */
package app.providers.model;

import app.store.StoreProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelFactory implements Factory<CacheControlInterceptor> {
  private final Provider<StoreProvider> provider;

  public ModelFactory(Provider<StoreProvider> provider) {
    this.provider = provider;
  }

  public static ModelFactory create(Provider<StoreProvider> provider) {
    return new ModelFactory(provider);
  }

  public static CacheControlInterceptor build(StoreProvider storeProvider) {
    return new CacheControlInterceptor(storeProvider);
  }

  @Override
  public CacheControlInterceptor get() {
    return build(this.provider.get());
  }
}
