/*
 * Dagger factory that builds a ProductCategoryLoader from a ProductCategoryRepository through
 * MenuModule.INSTANCE. It fetches the repository from its provider again on every get().
 */
package app.customisation.categories;

import static dagger.internal.Preconditions.checkNotNull;

import app.cart.ProductCategoryRepository;

import dagger.internal.Factory;

import productmenu.ProductCategoryLoader;

import javax.inject.Provider;

public final class ServiceProvider implements Factory<ProductCategoryLoader> {
  private final Provider<ProductCategoryRepository> provider;

  public ServiceProvider(Provider<ProductCategoryRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ProductCategoryLoader get() {
    return provideService(provider.get());
  }

  public static ServiceProvider create(Provider<ProductCategoryRepository> provider) {
    return new ServiceProvider(provider);
  }

  /**
   * checkNotNull throws NullPointerException if the module returns null.
   */
  public static ProductCategoryLoader provideService(ProductCategoryRepository basketService) {
    return checkNotNull(MenuModule.INSTANCE.provideProductLoader(basketService));
  }
}
