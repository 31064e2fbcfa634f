/*
 * Builds the cart force-migration side effect on each get() call from the ChangeSelectedStore use
 * case, the CartStateFetcher and a coroutine dispatcher. create() only wraps the three providers,
 * and newInstance accepts ready-made values.
 */
package app.basket.sideeffect;

import app.cart2.CartStateFetcher;
import app.cart3.ChangeSelectedStore;

public final class ManagerFactory implements dagger.internal.Factory<CartForceMigrationSideEffect> {
  /**
   * apiProvider supplies ChangeSelectedStore and storeProvider supplies the CartStateFetcher;
   * neither name reflects its type.
   */
  private final javax.inject.Provider<ChangeSelectedStore> apiProvider;

  private final javax.inject.Provider<CartStateFetcher> storeProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ManagerFactory(javax.inject.Provider<ChangeSelectedStore> apiProvider,
      javax.inject.Provider<CartStateFetcher> storeProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ManagerFactory create(javax.inject.Provider<ChangeSelectedStore> apiProvider,
      javax.inject.Provider<CartStateFetcher> storeProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ManagerFactory(apiProvider, storeProvider, settingsProvider);
  }

  public static CartForceMigrationSideEffect newInstance(ChangeSelectedStore api,
      CartStateFetcher store, kotlinx.coroutines.CoroutineDispatcher settings) {
    // Argument order must follow the constructor: store changer, state fetcher, kotlinx.coroutines.CoroutineDispatcher.
    return new CartForceMigrationSideEffect(api, store, settings);
  }

  @Override
  public CartForceMigrationSideEffect get() {
    // This factory caches nothing, so a new side effect is built and all three providers are asked
    // on every call.
    return newInstance(apiProvider.get(), storeProvider.get(), settingsProvider.get());
  }
}
