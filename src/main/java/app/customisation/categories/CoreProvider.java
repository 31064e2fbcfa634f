/*
 * Dagger factory for ProductMenuLoader. Each get() pulls a repository, a name sorter and a product
 * mapper from its three providers and passes them to
 * MenuModule.INSTANCE.provideMenuProductsUseCase. Constructor position and type decide which
 * provider supplies which dependency; the field names do not.
 */
package app.customisation.categories;

import static dagger.internal.Preconditions.checkNotNull;

import app.cart.ProductCategoryRepository;

import dagger.internal.Factory;

import productmenu.ProductMenuLoader;

import javax.inject.Provider;

public final class CoreProvider implements Factory<ProductMenuLoader> {
  private final Provider<ProductCategoryRepository> sessionProvider;

  private final Provider<MenuProductNameSorter> configProvider;

  private final Provider<MenuProductMapper> clockProvider;

  public CoreProvider(Provider<ProductCategoryRepository> sessionProvider,
      Provider<MenuProductNameSorter> configProvider,
      Provider<MenuProductMapper> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ProductMenuLoader get() {
    // Every call asks each provider again, so whether instances are shared depends on how those
    // providers are scoped.
    return provideCore(sessionProvider.get(), configProvider.get(), clockProvider.get());
  }

  public static CoreProvider create(Provider<ProductCategoryRepository> sessionProvider,
      Provider<MenuProductNameSorter> configProvider,
      Provider<MenuProductMapper> clockProvider) {
    return new CoreProvider(sessionProvider, configProvider, clockProvider);
  }

  public static ProductMenuLoader provideCore(ProductCategoryRepository analyticsService, MenuProductNameSorter storeConfig,
      MenuProductMapper remoteRepo) {
    // checkNotNull turns a null from the module into a NullPointerException here rather than later
    // at the point of use.
    return checkNotNull(MenuModule.INSTANCE.provideMenuProductsUseCase(analyticsService, storeConfig, remoteRepo));
  }
}
