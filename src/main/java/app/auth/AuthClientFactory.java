package app.auth;

import app.cache2.StoreGroupCache;
import api.CartRepository;
import app.session.Session;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for StoreRepositoryImpl; the names token and client hold a CartRepository and a
 * StoreGroupCache, so the types are what count.
 */
public final class AuthClientFactory implements Factory<StoreRepositoryImpl> {
  private final Provider<CartRepository> tokenProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<StoreGroupCache> clientProvider;

  public AuthClientFactory(
      Provider<CartRepository> tokenProvider,
      Provider<Session> sessionProvider,
      Provider<StoreGroupCache> clientProvider) {
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  public static AuthClientFactory create(
      Provider<CartRepository> tokenProvider,
      Provider<Session> sessionProvider,
      Provider<StoreGroupCache> clientProvider) {
    return new AuthClientFactory(tokenProvider, sessionProvider, clientProvider);
  }

  /**
   * Parameter order follows the StoreRepositoryImpl constructor: cart repository, session, store
   * group cache.
   */
  public static StoreRepositoryImpl newInstance(
      CartRepository token, Session session, StoreGroupCache client) {
    return new StoreRepositoryImpl(token, session, client);
  }

  @Override
  public StoreRepositoryImpl get() {
    return newInstance(tokenProvider.get(), sessionProvider.get(), clientProvider.get());
  }
}
