/*
 * Produces the BelnoVioCodeRepository by calling LoyaltyModule.provideCardDao with a
 * LoyaltyDatabase from the injected provider. The static provideDao can be called without a
 * factory instance. It throws a NullPointerException via Dagger's Preconditions when the module
 * yields null. get() repeats that path on every call and caches nothing.
 */
package app.di.loyalty;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belnovio.BelnoVioCodeRepository;
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase;

/**
 * Supplies BelnoVioCodeCache via LoyaltyModule.provideCardDao on the given database.
 */
public final class ProvideDaoFactory implements Factory<BelnoVioCodeRepository> {
  private final LoyaltyModule module;

  private final Provider<LoyaltyDatabase> loyaltyDatabaseProvider;

  public ProvideDaoFactory(
      LoyaltyModule module, Provider<LoyaltyDatabase> loyaltyDatabaseProvider) {
    this.module = module;
    this.loyaltyDatabaseProvider = loyaltyDatabaseProvider;
  }

  public static ProvideDaoFactory create(
      LoyaltyModule module, Provider<LoyaltyDatabase> loyaltyDatabaseProvider) {
    return new ProvideDaoFactory(module, loyaltyDatabaseProvider);
  }

  public static BelnoVioCodeRepository provideDao(
      LoyaltyModule instance, LoyaltyDatabase loyaltyDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardDao(loyaltyDatabase));
  }

  @Override
  public BelnoVioCodeRepository get() {
    // The database is requested at call time, so whether calls share one database depends on that
    // provider's scoping.
    return provideDao(module,
        loyaltyDatabaseProvider.get());
  }
}
