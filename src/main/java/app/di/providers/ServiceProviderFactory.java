/*
 * Builds a StoreChangeUseCase, not a service provider, from a StoreRepository, a CartRepository, a
 * LastCollectStoreIdStorage and a Unit value. get() resolves the four Providers in that order and
 * hands them to newInstance, which constructs a new use case on each call.
 */
package app.di.providers;

import app.cart4.CartRepository;
import prefs.LastCollectStoreIdStorage;
import app.auth.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory<StoreChangeUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<LastCollectStoreIdStorage> lastCollectStoreIdStorageProvider;

  /**
   * Handled like the other dependencies: its Provider is called on each get(), and the result goes
   * in as the last constructor argument.
   */
  private final Provider<Unit> unitProvider;

  public ServiceProviderFactory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<LastCollectStoreIdStorage> lastCollectStoreIdStorageProvider, Provider<Unit> unitProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.lastCollectStoreIdStorageProvider = lastCollectStoreIdStorageProvider;
    this.unitProvider = unitProvider;
  }

  public static ServiceProviderFactory create(Provider<StoreRepository> storeRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<LastCollectStoreIdStorage> lastCollectStoreIdStorageProvider, Provider<Unit> unitProvider) {
    return new ServiceProviderFactory(storeRepositoryProvider, cartRepositoryProvider,
        lastCollectStoreIdStorageProvider, unitProvider);
  }

  public static StoreChangeUseCase newInstance(StoreRepository storeRepository,
      CartRepository cartRepository, LastCollectStoreIdStorage lastCollectStoreIdStorage,
      Unit unit) {
    // Argument order must match the StoreChangeUseCase constructor; the four types differ, so a
    // misordering fails to compile.
    return new StoreChangeUseCase(storeRepository, cartRepository, lastCollectStoreIdStorage,
        unit);
  }

  @Override
  public StoreChangeUseCase get() {
    return newInstance(storeRepositoryProvider.get(), cartRepositoryProvider.get(),
        lastCollectStoreIdStorageProvider.get(), unitProvider.get());
  }
}
