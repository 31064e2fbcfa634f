package app.di.providers;

import app.cart4.CartRepository;
import prefs.LastCollectStoreIdStorage;
import app.auth.StoreRepository;

import fl.d_2;

import vm.a_2;

/**
 * Builds a StoreChangeUseCase from four providers. Nothing is cached, so each get call creates a
 * new use case.
 */
public final class ServiceProviderFactory implements d_2<StoreChangeUseCase> {
  private final a_2<StoreRepository> storeRepositoryProvider;

  private final a_2<CartRepository> cartRepositoryProvider;

  private final a_2<LastCollectStoreIdStorage> lastCollectStoreIdStorageProvider;

  private final a_2<Unit> unitProvider;

  public ServiceProviderFactory(a_2<StoreRepository> storeRepositoryProvider,
      a_2<CartRepository> cartRepositoryProvider,
      a_2<LastCollectStoreIdStorage> lastCollectStoreIdStorageProvider, a_2<Unit> unitProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.lastCollectStoreIdStorageProvider = lastCollectStoreIdStorageProvider;
    this.unitProvider = unitProvider;
  }

  public static ServiceProviderFactory create(a_2<StoreRepository> storeRepositoryProvider,
      a_2<CartRepository> cartRepositoryProvider,
      a_2<LastCollectStoreIdStorage> lastCollectStoreIdStorageProvider, a_2<Unit> unitProvider) {
    return new ServiceProviderFactory(storeRepositoryProvider, cartRepositoryProvider,
        lastCollectStoreIdStorageProvider, unitProvider);
  }

  /**
   * Static so that callers holding plain instances can skip the providers entirely.
   */
  public static StoreChangeUseCase newInstance(StoreRepository storeRepository,
      CartRepository cartRepository, LastCollectStoreIdStorage lastCollectStoreIdStorage,
      Unit unit) {
    return new StoreChangeUseCase(storeRepository, cartRepository, lastCollectStoreIdStorage,
        unit);
  }

  @Override
  public StoreChangeUseCase get() {
    // The providers are read in constructor order on every call. Swapping two arguments of the
    // same type would still compile but wire the wrong dependency.
    return newInstance(storeRepositoryProvider.get(), cartRepositoryProvider.get(),
        lastCollectStoreIdStorageProvider.get(), unitProvider.get());
  }
}
