package app.loyalty.mapping2;

import fl.d_2;

import app.di.prefs.UserSessionStore;

import vm.a_2;

/**
 * Builds a new GameDataToEntityMapper on every get() around the UserSessionStore supplied by the
 * provider.
 */
public final class OrderStoreFactory implements d_2<GameDataToEntityMapper> {
  private final a_2<UserSessionStore> storeProvider;

  public OrderStoreFactory(a_2<UserSessionStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static OrderStoreFactory fromProvider(a_2<UserSessionStore> storeProvider) {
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
