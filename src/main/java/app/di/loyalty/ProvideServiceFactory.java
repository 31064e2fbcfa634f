/*
 * Builds a PromoterCodeRepository from a UserSessionStore and a LoyaltyApi via
 * LoyaltyModule.provideLoyaltyRepository. get() resolves the session store, then the API, and
 * passes them to the static provideService. provideService throws a NullPointerException through
 * Dagger's Preconditions if the module returns null. The LoyaltyApi here is
 * app.loyalty.LoyaltyApi, the type ProvideSettingsFactory produces, not the app.loyalty.api type
 * from ProvideApiFactory.
 */
package app.di.loyalty;

import app.di.prefs.UserSessionStore;
import app.loyalty.LoyaltyApi;
import app.wallet.PromoterCodeRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<PromoterCodeRepository> {
  private final LoyaltyModule module;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<LoyaltyApi> loyaltyApiProvider;

  public ProvideServiceFactory(
      LoyaltyModule module,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<LoyaltyApi> loyaltyApiProvider) {
    this.module = module;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.loyaltyApiProvider = loyaltyApiProvider;
  }

  public static ProvideServiceFactory create(
      LoyaltyModule module,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<LoyaltyApi> loyaltyApiProvider) {
    return new ProvideServiceFactory(module, userSessionStoreProvider, loyaltyApiProvider);
  }

  public static PromoterCodeRepository provideService(
      LoyaltyModule instance, UserSessionStore userSessionStore, LoyaltyApi loyaltyApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyRepository(userSessionStore, loyaltyApi));
  }

  @Override
  public PromoterCodeRepository get() {
    // Both providers are read again on each call, so whether repositories share a session store
    // depends on their scoping.
    return provideService(
        module, userSessionStoreProvider.get(), loyaltyApiProvider.get());
  }
}
