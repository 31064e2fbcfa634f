/*
 * Supplies ShouldMigrateUseCase, whose only dependency is a StoreRepository. get pulls that
 * repository from cacheProvider and passes it to newInstance, which constructs a new use case on
 * each call.
 */
package app.cart3;

import app.auth.StoreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionProviderFactory implements Factory<ShouldMigrateUseCase> {
  private final Provider<StoreRepository> cacheProvider;

  public SessionProviderFactory(Provider<StoreRepository> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static SessionProviderFactory create(Provider<StoreRepository> cacheProvider) {
    return new SessionProviderFactory(cacheProvider);
  }

  public static ShouldMigrateUseCase newInstance(StoreRepository cache) {
    return new ShouldMigrateUseCase(cache);
  }

  @Override
  public ShouldMigrateUseCase get() {
    return newInstance(cacheProvider.get());
  }
}
