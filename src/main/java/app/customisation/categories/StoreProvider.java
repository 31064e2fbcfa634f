/*
 * Dagger factory that wraps a CartRepository from its provider into a ProductCategoryRepository
 * via MenuModule.INSTANCE on every get().
 */
package app.customisation.categories;

import static dagger.internal.Preconditions.checkNotNull;

import app.cart.ProductCategoryRepository;

import api.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreProvider implements Factory<ProductCategoryRepository> {
  private final Provider<CartRepository> provider;

  public StoreProvider(Provider<CartRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ProductCategoryRepository get() {
    return provideStore(provider.get());
  }

  public static StoreProvider create(Provider<CartRepository> provider) {
    return new StoreProvider(provider);
  }

  /**
   * checkNotNull rejects a null result from the module with NullPointerException.
   */
  public static ProductCategoryRepository provideStore(CartRepository repo) {
    return checkNotNull(MenuModule.INSTANCE.provideProductRepository(repo));
  }
}
