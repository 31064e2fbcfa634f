/*
 * Builds the show-overview side effect from the overview store, the toggle store, the visibility
 * check, the pre-order notification work manager and a coroutine dispatcher. get() resolves all
 * five providers in field order on each call and passes them through newInstance to the
 * constructor, so each call returns a new side effect. create() only wraps the providers in a new
 * factory.
 */
package app.basket.sideeffect;

import app.preorder.PreOrderNotificationWorkManager;
import app.di.prefs.BrarevelOverviewStore;
import app.di.prefs.ToggleStore;
import app.usecase.IsVisibleCheck;

public final class ProcessorBundleFactory implements dagger.internal.Factory<ShowOverviewSideEffect> {
  private final javax.inject.Provider<BrarevelOverviewStore> serviceProvider;

  /**
   * Field names do not follow the types: serviceProvider supplies the overview store,
   * mapperProvider the toggle store, clientProvider the visibility check and cacheProvider the
   * pre-order notification work manager.
   */
  private final javax.inject.Provider<ToggleStore> mapperProvider;

  private final javax.inject.Provider<IsVisibleCheck> clientProvider;

  private final javax.inject.Provider<PreOrderNotificationWorkManager> cacheProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ProcessorBundleFactory(javax.inject.Provider<BrarevelOverviewStore> serviceProvider,
      javax.inject.Provider<ToggleStore> mapperProvider, javax.inject.Provider<IsVisibleCheck> clientProvider,
      javax.inject.Provider<PreOrderNotificationWorkManager> cacheProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ProcessorBundleFactory create(javax.inject.Provider<BrarevelOverviewStore> serviceProvider,
      javax.inject.Provider<ToggleStore> mapperProvider, javax.inject.Provider<IsVisibleCheck> clientProvider,
      javax.inject.Provider<PreOrderNotificationWorkManager> cacheProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ProcessorBundleFactory(serviceProvider, mapperProvider, clientProvider, cacheProvider, settingsProvider);
  }

  public static ShowOverviewSideEffect newInstance(BrarevelOverviewStore service,
      ToggleStore mapper, IsVisibleCheck client, PreOrderNotificationWorkManager cache,
      kotlinx.coroutines.CoroutineDispatcher settings) {
    // The constructor expects this exact order, ending with the kotlinx.coroutines.CoroutineDispatcher value.
    return new ShowOverviewSideEffect(service, mapper, client, cache, settings);
  }

  @Override
  public ShowOverviewSideEffect get() {
    // If any provider throws, the providers after it are not called and no side effect is
    // returned.
    return newInstance(serviceProvider.get(), mapperProvider.get(), clientProvider.get(), cacheProvider.get(), settingsProvider.get());
  }
}
