package app.di.providers;

import app.store2.Clearable;
import app.di.prefs.UserSessionStore;

import java.util.Set;

import userdata.AuthTokenRepository;

import fl.d_2;

import vm.a_2;

/**
 * Builds a SessionCleaner. The clearables arrive as one Set provider, so the set is whatever the
 * container has gathered when get is called.
 */
public final class SessionCleanerFactory implements d_2<SessionCleaner> {
  private final a_2<AuthTokenRepository> authTokenRepositoryProvider;

  private final a_2<UserSessionStore> userSessionStoreProvider;

  private final a_2<Set<Clearable>> clearablesProvider;

  public SessionCleanerFactory(a_2<AuthTokenRepository> authTokenRepositoryProvider,
      a_2<UserSessionStore> userSessionStoreProvider, a_2<Set<Clearable>> clearablesProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.clearablesProvider = clearablesProvider;
  }

  public static SessionCleanerFactory create(a_2<AuthTokenRepository> authTokenRepositoryProvider,
      a_2<UserSessionStore> userSessionStoreProvider, a_2<Set<Clearable>> clearablesProvider) {
    return new SessionCleanerFactory(authTokenRepositoryProvider, userSessionStoreProvider,
        clearablesProvider);
  }

  /**
   * Passes the set straight through. Whether it is empty or copied is left to SessionCleaner.
   */
  public static SessionCleaner newInstance(AuthTokenRepository authTokenRepository,
      UserSessionStore userSessionStore, Set<Clearable> clearables) {
    return new SessionCleaner(authTokenRepository, userSessionStore, clearables);
  }

  @Override
  public SessionCleaner get() {
    // The set is fetched again on each call. This instance never holds a copy of it.
    return newInstance(authTokenRepositoryProvider.get(), userSessionStoreProvider.get(),
        clearablesProvider.get());
  }
}
