package app.auth;

import app.cache2.StoreGroupCache;
import api.CartRepository;
import app.stores.MenuAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for StoreRepositoryImpl; the names token, session and client hold a CartRepository,
 * a MenuAdapter and a StoreGroupCache, so the types are what count.
 */
public final class AuthClientFactory implements Factory<StoreRepositoryImpl> {
  private final Provider<CartRepository> tokenProvider;

  private final Provider<MenuAdapter> sessionProvider;

  private final Provider<StoreGroupCache> clientProvider;

  public AuthClientFactory(
      Provider<CartRepository> tokenProvider,
      Provider<MenuAdapter> sessionProvider,
      Provider<StoreGroupCache> clientProvider) {
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  public static AuthClientFactory create(
      Provider<CartRepository> tokenProvider,
      Provider<MenuAdapter> sessionProvider,
      Provider<StoreGroupCache> clientProvider) {
    return new AuthClientFactory(tokenProvider, sessionProvider, clientProvider);
  }

  /**
   * Parameter order follows the StoreRepositoryImpl constructor: cart repository, recent store
   * cache, store group cache.
   */
  public static StoreRepositoryImpl newInstance(
      CartRepository token, MenuAdapter session, StoreGroupCache client) {
    return new StoreRepositoryImpl(token, session, client);
  }

  @Override
  public StoreRepositoryImpl get() {
    return newInstance(tokenProvider.get(), sessionProvider.get(), clientProvider.get());
  }
}
