/*
 * Builds a QuaviNorFetchUseCase. get reads apiProvider right away but turns loginProvider into a
 * Lazy, so the storage provider is queried only when the use case first reads that Lazy.
 */
package app.loyalty.preferences;

import app.di.prefs.AccountNotificationPermissionStorage;
import app.loyalty.LoyaltyApi;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for QuaviNorFetchUseCase; the permission storage is passed lazily.
 */
public final class LoginStoreFactory implements Factory<QuaviNorFetchUseCase> {
  private final Provider<LoyaltyApi> apiProvider;

  private final Provider<AccountNotificationPermissionStorage> loginProvider;

  public LoginStoreFactory(
      Provider<LoyaltyApi> apiProvider, Provider<AccountNotificationPermissionStorage> loginProvider) {
    this.apiProvider = apiProvider;
    this.loginProvider = loginProvider;
  }

  public static LoginStoreFactory create(
      Provider<LoyaltyApi> apiProvider, Provider<AccountNotificationPermissionStorage> loginProvider) {
    return new LoginStoreFactory(apiProvider, loginProvider);
  }

  public static QuaviNorFetchUseCase newInstance(
      LoyaltyApi api, Lazy<AccountNotificationPermissionStorage> login) {
    // The api is passed as a resolved object and the storage as a Lazy. Callers of newInstance
    // outside this factory must supply their own Lazy.
    return new QuaviNorFetchUseCase(api, login);
  }

  @Override
  public QuaviNorFetchUseCase get() {
    // DoubleCheck.lazy calls loginProvider at most once, on the first read, with locking, so
    // concurrent first reads see one instance. A new Lazy is made on each get, so that
    // single-instance rule holds per use case only.
    return newInstance(apiProvider.get(), DoubleCheck.lazy(loginProvider));
  }
}
