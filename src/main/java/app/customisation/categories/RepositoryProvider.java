/*
 * Dagger factory that turns a ProductImageMapper from its provider into a MenuProductMapper
 * through MenuModule.INSTANCE on every get().
 */
package app.customisation.categories;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapping2.ProductImageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryProvider implements Factory<MenuProductMapper> {
  private final Provider<ProductImageMapper> provider;

  public RepositoryProvider(Provider<ProductImageMapper> provider) {
    this.provider = provider;
  }

  @Override
  public MenuProductMapper get() {
    return provideRepository(provider.get());
  }

  public static RepositoryProvider create(Provider<ProductImageMapper> provider) {
    return new RepositoryProvider(provider);
  }

  /**
   * If the module returns null, checkNotNull rejects it with a NullPointerException.
   */
  public static MenuProductMapper provideRepository(ProductImageMapper mapper) {
    return checkNotNull(MenuModule.INSTANCE.provideMenuProductMapper(mapper));
  }
}
