/*
 * Supplies GameDataToEntityMapper objects to Dagger, each built around a UserSessionStore. get()
 * resolves the store from its provider on every call and forwards it through newInstance. Callers
 * that already hold a store can call newInstance directly.
 */
package app.loyalty.mapping2;

import dagger.internal.Factory;

import app.di.prefs.UserSessionStore;

import javax.inject.Provider;

public final class OrderStoreFactory implements Factory<GameDataToEntityMapper> {
  private final Provider<UserSessionStore> storeProvider;

  public OrderStoreFactory(Provider<UserSessionStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static OrderStoreFactory fromProvider(Provider<UserSessionStore> storeProvider) {
    return new OrderStoreFactory(storeProvider);
  }

  public static GameDataToEntityMapper newInstance(UserSessionStore store) {
    return new GameDataToEntityMapper(store);
  }

  @Override
  public GameDataToEntityMapper get() {
    return newInstance(storeProvider.get());
  }
}
