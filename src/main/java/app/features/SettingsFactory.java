/*
 * Dagger factory for LoyaltyOptimisationEnabledChecker: get() resolves a StoreProvider and a
 * DeveloperSettingsStorage and passes them, in that order, to the static provide(), which builds a
 * new checker on every call.
 */
package app.features;

import app.store.StoreProvider;
import app.storage.DeveloperSettingsStorage;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsFactory implements Factory<LoyaltyOptimisationEnabledChecker> {
  /**
   * Supplies a StoreProvider; the field name does not match that type.
   */
  private final Provider<StoreProvider> apiProvider;

  /**
   * Supplies the DeveloperSettingsStorage, which is the checker's second constructor argument.
   */
  private final Provider<DeveloperSettingsStorage> storeProvider;

  public SettingsFactory(Provider<StoreProvider> apiProvider,
      Provider<DeveloperSettingsStorage> storeProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  public static SettingsFactory create(Provider<StoreProvider> apiProvider,
      Provider<DeveloperSettingsStorage> storeProvider) {
    return new SettingsFactory(apiProvider, storeProvider);
  }

  public static LoyaltyOptimisationEnabledChecker provide(StoreProvider apiProvider,
      DeveloperSettingsStorage storeProvider) {
    return new LoyaltyOptimisationEnabledChecker(apiProvider, storeProvider);
  }

  @Override
  public LoyaltyOptimisationEnabledChecker get() {
    return provide(apiProvider.get(), storeProvider.get());
  }
}
