package app.di.basket4;

import app.di.prefs.UserSessionStore;

import fl.d_2;

import vm.a_2;

/**
 * Supplies LocalStorageReader backed by the user session store. Every call creates a new reader.
 */
public final class BasketProviderFactory implements d_2<LocalStorageReader> {
  private final a_2<UserSessionStore> userSessionStoreProvider;

  public BasketProviderFactory(a_2<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  public static BasketProviderFactory create(a_2<UserSessionStore> userSessionStoreProvider) {
    return new BasketProviderFactory(userSessionStoreProvider);
  }

  public static LocalStorageReader newInstance(UserSessionStore userSessionStore) {
    return new LocalStorageReader(userSessionStore);
  }

  @Override
  public LocalStorageReader get() {
    // The session store is resolved on each get.
    return newInstance(userSessionStoreProvider.get());
  }
}
