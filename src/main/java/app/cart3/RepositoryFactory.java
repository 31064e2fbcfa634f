/*
 * Assembles an AttemptStoreMigration from four dependencies: a CartRepository from the api
 * package, a StoreChangeUseCase, a second CartRepository from app.cart4, and a RefreshSignal. get
 * fetches one value from each provider per call and forwards them through newInstance, which
 * creates a fresh object every time.
 */
package app.cart3;

import app.cart.RefreshSignal;
import api.CartRepository;
import app.di.providers.StoreChangeUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<AttemptStoreMigration> {
  private final Provider<CartRepository> tokenProvider;

  private final Provider<StoreChangeUseCase> repoProvider;

  /**
   * This type is fully qualified because the imported CartRepository is the api type. The two
   * repositories are different classes and fill separate constructor slots.
   */
  private final Provider<app.cart4.CartRepository> apiProvider;

  private final Provider<RefreshSignal> prefsProvider;

  public RepositoryFactory(
      Provider<CartRepository> tokenProvider,
      Provider<StoreChangeUseCase> repoProvider,
      Provider<app.cart4.CartRepository> apiProvider,
      Provider<RefreshSignal> prefsProvider) {
    this.tokenProvider = tokenProvider;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  public static RepositoryFactory create(
      Provider<CartRepository> tokenProvider,
      Provider<StoreChangeUseCase> repoProvider,
      Provider<app.cart4.CartRepository> apiProvider,
      Provider<RefreshSignal> prefsProvider) {
    return new RepositoryFactory(tokenProvider, repoProvider, apiProvider, prefsProvider);
  }

  /**
   * The argument order token, repo, api, prefs must match the AttemptStoreMigration constructor.
   * Swapping the two repositories fails to compile, because their types differ.
   */
  public static AttemptStoreMigration newInstance(
      CartRepository token,
      StoreChangeUseCase repo,
      app.cart4.CartRepository api,
      RefreshSignal prefs) {
    return new AttemptStoreMigration(token, repo, api, prefs);
  }

  @Override
  public AttemptStoreMigration get() {
    return newInstance(
        tokenProvider.get(), repoProvider.get(), apiProvider.get(), prefsProvider.get());
  }
}
