/*
 * Turns a LoyaltyApiImpl into the app.loyalty.LoyaltyApi type by passing it to
 * LoyaltyModule.bindLoyaltyApi. get() resolves the implementation and calls the static
 * provideSettings. provideSettings throws a NullPointerException via Dagger's Preconditions if the
 * module returns null. Its output type is the LoyaltyApi taken by ProvideServiceFactory and
 * ProvideStateFactory.
 */
package app.di.loyalty;

import app.loyalty.LoyaltyApi;
import app.loyalty2.LoyaltyApiImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsFactory implements Factory<LoyaltyApi> {
  private final LoyaltyModule module;

  private final Provider<LoyaltyApiImpl> loyaltyApiImplProvider;

  public ProvideSettingsFactory(LoyaltyModule module,
      Provider<LoyaltyApiImpl> loyaltyApiImplProvider) {
    this.module = module;
    this.loyaltyApiImplProvider = loyaltyApiImplProvider;
  }

  public static ProvideSettingsFactory create(LoyaltyModule module,
      Provider<LoyaltyApiImpl> loyaltyApiImplProvider) {
    return new ProvideSettingsFactory(module, loyaltyApiImplProvider);
  }

  public static LoyaltyApi provideSettings(LoyaltyModule instance,
      LoyaltyApiImpl loyaltyApiImpl) {
    return Preconditions.checkNotNullFromProvides(instance.bindLoyaltyApi(loyaltyApiImpl));
  }

  @Override
  public LoyaltyApi get() {
    return provideSettings(module, loyaltyApiImplProvider.get());
  }
}
