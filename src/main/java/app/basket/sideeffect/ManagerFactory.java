package app.basket.sideeffect;

import app.cart2.CartStateFetcher;
import app.cart3.ChangeSelectedStore;

/**
 * Builds a CartForceMigrationSideEffect on every get() call.
 */
public final class ManagerFactory implements fl.d_2<CartForceMigrationSideEffect> {
  /**
   * apiProvider supplies ChangeSelectedStore and storeProvider supplies CartStateFetcher.
   */
  private final vm.a_2<ChangeSelectedStore> apiProvider;

  private final vm.a_2<CartStateFetcher> storeProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public ManagerFactory(vm.a_2<ChangeSelectedStore> apiProvider,
      vm.a_2<CartStateFetcher> storeProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ManagerFactory create(vm.a_2<ChangeSelectedStore> apiProvider,
      vm.a_2<CartStateFetcher> storeProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new ManagerFactory(apiProvider, storeProvider, settingsProvider);
  }

  public static CartForceMigrationSideEffect newInstance(ChangeSelectedStore api,
      CartStateFetcher store, wp.i0_2 settings) {
    // Argument order must follow the constructor: store changer, state fetcher, wp.i0_2.
    return new CartForceMigrationSideEffect(api, store, settings);
  }

  @Override
  public CartForceMigrationSideEffect get() {
    return newInstance(apiProvider.get(), storeProvider.get(), settingsProvider.get());
  }
}
