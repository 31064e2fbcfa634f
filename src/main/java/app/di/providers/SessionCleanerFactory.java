/*
 * Builds a SessionCleaner from an AuthTokenRepository, a UserSessionStore and a Set of Clearable
 * objects. get() resolves each Provider on every call and passes the values to newInstance, which
 * constructs a new cleaner.
 */
package app.di.providers;

import app.store2.Clearable;
import app.di.prefs.UserSessionStore;

import java.util.Set;

import app.storage.AuthTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCleanerFactory implements Factory<SessionCleaner> {
  private final Provider<AuthTokenRepository> authTokenRepositoryProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * The whole Set is resolved as one value and handed on as received. An empty set is passed
   * through like any other, with no check here.
   */
  private final Provider<Set<Clearable>> clearablesProvider;

  public SessionCleanerFactory(Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<UserSessionStore> userSessionStoreProvider, Provider<Set<Clearable>> clearablesProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.clearablesProvider = clearablesProvider;
  }

  public static SessionCleanerFactory create(Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<UserSessionStore> userSessionStoreProvider, Provider<Set<Clearable>> clearablesProvider) {
    return new SessionCleanerFactory(authTokenRepositoryProvider, userSessionStoreProvider,
        clearablesProvider);
  }

  public static SessionCleaner newInstance(AuthTokenRepository authTokenRepository,
      UserSessionStore userSessionStore, Set<Clearable> clearables) {
    return new SessionCleaner(authTokenRepository, userSessionStore, clearables);
  }

  @Override
  public SessionCleaner get() {
    return newInstance(authTokenRepositoryProvider.get(), userSessionStoreProvider.get(),
        clearablesProvider.get());
  }
}
