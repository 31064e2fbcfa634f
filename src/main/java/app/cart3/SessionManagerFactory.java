/*
 * Creates a CartExistsCheck from an app.cart4 CartRepository and a StoreRepository. get reads each
 * provider once per call and builds a new object through newInstance. SessionProviderFactory also
 * takes the same StoreRepository type, to build ShouldMigrateUseCase.
 */
package app.cart3;

import app.auth.StoreRepository;
import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<CartExistsCheck> {
  private final Provider<CartRepository> apiProvider;

  private final Provider<StoreRepository> cacheProvider;

  public SessionManagerFactory(
      Provider<CartRepository> apiProvider, Provider<StoreRepository> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  public static SessionManagerFactory create(
      Provider<CartRepository> apiProvider, Provider<StoreRepository> cacheProvider) {
    return new SessionManagerFactory(apiProvider, cacheProvider);
  }

  public static CartExistsCheck newInstance(CartRepository api, StoreRepository cache) {
    return new CartExistsCheck(api, cache);
  }

  @Override
  public CartExistsCheck get() {
    return newInstance(apiProvider.get(), cacheProvider.get());
  }
}
