/*
 * Factory that builds a CacheEvictionManager from five providers. The constructor or create stores
 * the providers. Each get call pulls one value from every provider and hands them to newInstance,
 * which calls the manager constructor. Nothing is cached here, so every get returns a new manager.
 * Whether two managers share a dependency depends on the provider, not on this class.
 */
package app.cache;

import app.di.remoteconfig.AppConfigObservers;
import app.schedulers.Schedulers;
import app.time.TimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Cache;

public final class CacheClientFactory implements Factory<CacheEvictionManager> {
  private final Provider<AppConfigObservers> configProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<Schedulers> httpProvider;

  private final Provider<CacheEvictedAtStorage> storeProvider;

  private final Provider<TimeProvider> loggerProvider;

  public CacheClientFactory(
      Provider<AppConfigObservers> configProvider,
      Provider<Cache> cacheProvider,
      Provider<Schedulers> httpProvider,
      Provider<CacheEvictedAtStorage> storeProvider,
      Provider<TimeProvider> loggerProvider) {
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.httpProvider = httpProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static CacheClientFactory create(
      Provider<AppConfigObservers> configProvider,
      Provider<Cache> cacheProvider,
      Provider<Schedulers> httpProvider,
      Provider<CacheEvictedAtStorage> storeProvider,
      Provider<TimeProvider> loggerProvider) {
    return new CacheClientFactory(
        configProvider, cacheProvider, httpProvider, storeProvider, loggerProvider);
  }

  /**
   * Field names do not follow the types: httpProvider supplies Schedulers, storeProvider the
   * CacheEvictedAtStorage, and loggerProvider the TimeProvider. The arguments go in the order
   * config, cache, schedulers, storage, time.
   */
  public static CacheEvictionManager newInstance(
      AppConfigObservers config,
      Cache cache,
      Schedulers http,
      CacheEvictedAtStorage store,
      TimeProvider logger) {
    return new CacheEvictionManager(config, cache, http, store, logger);
  }

  @Override
  public CacheEvictionManager get() {
    // The providers are read in constructor-parameter order, so a provider that throws stops the
    // call before the later providers are asked.
    return newInstance(
        configProvider.get(),
        cacheProvider.get(),
        httpProvider.get(),
        storeProvider.get(),
        loggerProvider.get());
  }
}
