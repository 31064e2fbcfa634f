/*
 * Creates a QuaviNorSaveUseCase from a LoyaltyApi, resolved at once, and an
 * AccountNotificationPermissionStorage behind a dagger Lazy. The storage provider is therefore not
 * called until the use case first asks the Lazy for its value.
 */
package app.loyalty.preferences;

import app.di.prefs.AccountNotificationPermissionStorage;
import app.loyalty.LoyaltyApi;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for QuaviNorSaveUseCase, wired the same way as the fetch use case.
 */
public final class LoginRepositoryFactory implements Factory<QuaviNorSaveUseCase> {
  private final Provider<LoyaltyApi> apiProvider;

  private final Provider<AccountNotificationPermissionStorage> loginProvider;

  public LoginRepositoryFactory(
      Provider<LoyaltyApi> apiProvider, Provider<AccountNotificationPermissionStorage> loginProvider) {
    this.apiProvider = apiProvider;
    this.loginProvider = loginProvider;
  }

  public static LoginRepositoryFactory create(
      Provider<LoyaltyApi> apiProvider, Provider<AccountNotificationPermissionStorage> loginProvider) {
    return new LoginRepositoryFactory(apiProvider, loginProvider);
  }

  public static QuaviNorSaveUseCase newInstance(
      LoyaltyApi api, Lazy<AccountNotificationPermissionStorage> login) {
    // newInstance takes a Lazy, while the factory holds a plain Provider; get bridges the two with
    // DoubleCheck.lazy.
    return new QuaviNorSaveUseCase(api, login);
  }

  @Override
  public QuaviNorSaveUseCase get() {
    // DoubleCheck keeps the first value it gets, so repeated reads through one Lazy return the
    // same storage. Each get builds a new Lazy, so two use cases do not share that cached value.
    return newInstance(apiProvider.get(), DoubleCheck.lazy(loginProvider));
  }
}
