package app.basket.sideeffect;

import notification.PreOrderNotificationWorkManager;
import app.di.prefs.BrarevelOverviewStore;
import app.di.prefs.ToggleStore;
import app.usecase.IsVisibleCheck;

/**
 * Builds a ShowOverviewSideEffect on every get() call from five providers.
 */
public final class ProcessorBundleFactory implements fl.d_2<ShowOverviewSideEffect> {
  /**
   * Field names do not match their types: mapperProvider holds the ToggleStore, clientProvider the
   * visibility check, cacheProvider the notification work manager.
   */
  private final vm.a_2<BrarevelOverviewStore> serviceProvider;

  private final vm.a_2<ToggleStore> mapperProvider;

  private final vm.a_2<IsVisibleCheck> clientProvider;

  private final vm.a_2<PreOrderNotificationWorkManager> cacheProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public ProcessorBundleFactory(vm.a_2<BrarevelOverviewStore> serviceProvider,
      vm.a_2<ToggleStore> mapperProvider, vm.a_2<IsVisibleCheck> clientProvider,
      vm.a_2<PreOrderNotificationWorkManager> cacheProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ProcessorBundleFactory create(vm.a_2<BrarevelOverviewStore> serviceProvider,
      vm.a_2<ToggleStore> mapperProvider, vm.a_2<IsVisibleCheck> clientProvider,
      vm.a_2<PreOrderNotificationWorkManager> cacheProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new ProcessorBundleFactory(serviceProvider, mapperProvider, clientProvider, cacheProvider, settingsProvider);
  }

  public static ShowOverviewSideEffect newInstance(BrarevelOverviewStore service,
      ToggleStore mapper, IsVisibleCheck client, PreOrderNotificationWorkManager cache,
      wp.i0_2 settings) {
    // The constructor expects this exact order, ending with the wp.i0_2 value.
    return new ShowOverviewSideEffect(service, mapper, client, cache, settings);
  }

  @Override
  public ShowOverviewSideEffect get() {
    // All five providers are read on each call, in constructor order.
    return newInstance(serviceProvider.get(), mapperProvider.get(), clientProvider.get(), cacheProvider.get(), settingsProvider.get());
  }
}
