/*
 * Builds a LocalStorageReader from a UserSessionStore. get() pulls the store from the held
 * Provider and hands it to newInstance, so each call yields a new reader.
 */
package app.di.basket4;

import app.di.prefs.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketProviderFactory implements Factory<LocalStorageReader> {
  /**
   * Resolved only when get() runs, not at construction, so the session store's lifetime is decided
   * by the Provider passed in.
   */
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public BasketProviderFactory(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  public static BasketProviderFactory create(Provider<UserSessionStore> userSessionStoreProvider) {
    return new BasketProviderFactory(userSessionStoreProvider);
  }

  public static LocalStorageReader newInstance(UserSessionStore userSessionStore) {
    return new LocalStorageReader(userSessionStore);
  }

  @Override
  public LocalStorageReader get() {
    return newInstance(userSessionStoreProvider.get());
  }
}
