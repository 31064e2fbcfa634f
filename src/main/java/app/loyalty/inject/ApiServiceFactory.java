/*
 * Supplies MenuItemMapper instances for Dagger injection: get pulls an
 * ExpressReorderMenuItemMapper from the held provider and passes it to newInstance, which
 * constructs the mapper.
 */
package app.loyalty.inject;

import app.contactless.express.ExpressReorderMenuItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<MenuItemMapper> {
  private final Provider<ExpressReorderMenuItemMapper> mapperProvider;

  public ApiServiceFactory(Provider<ExpressReorderMenuItemMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * The provider is asked again on every call and a new MenuItemMapper is constructed each time,
   * so this factory keeps no instance of its own.
   */
  @Override
  public MenuItemMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static ApiServiceFactory create(Provider<ExpressReorderMenuItemMapper> mapperProvider) {
    return new ApiServiceFactory(mapperProvider);
  }

  public static MenuItemMapper newInstance(ExpressReorderMenuItemMapper mapper) {
    return new MenuItemMapper(mapper);
  }
}
