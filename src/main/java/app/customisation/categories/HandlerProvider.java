/*
 * Dagger factory that takes a ProductItemMapper from its provider on each get(). It asks
 * MenuModule.INSTANCE for a mapper from ProductItemMapper.Payload to Product built from it.
 */
package app.customisation.categories;

import static dagger.internal.Preconditions.checkNotNull;

import app.customisation.Product;
import app.mapping.Mapper;

import dagger.internal.Factory;

import mappers.ProductItemMapper;

import javax.inject.Provider;

public final class HandlerProvider implements Factory<Mapper<ProductItemMapper.Payload, Product>> {
  private final Provider<ProductItemMapper> provider;

  public HandlerProvider(Provider<ProductItemMapper> provider) {
    this.provider = provider;
  }

  @Override
  public Mapper<ProductItemMapper.Payload, Product> get() {
    return provideHandler(provider.get());
  }

  public static HandlerProvider create(
      Provider<ProductItemMapper> provider) {
    return new HandlerProvider(provider);
  }

  /**
   * checkNotNull makes a null from the module fail here with NullPointerException instead of
   * failing at the injection site.
   */
  public static Mapper<ProductItemMapper.Payload, Product> provideHandler(ProductItemMapper useCase) {
    return checkNotNull(MenuModule.INSTANCE.provideCustomisationMapper(useCase));
  }
}
