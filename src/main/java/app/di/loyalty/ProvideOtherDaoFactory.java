/*
 * Produces a GameCache by calling LoyaltyModule.provideOfferDao with the LoyaltyDatabase from its
 * provider. get() resolves the database and delegates to the static provideOtherDao.
 * provideOtherDao throws a NullPointerException via Dagger's Preconditions if the module returns
 * null.
 */
package app.di.loyalty;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import loyalty.cache.GameCache;
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase;

public final class ProvideOtherDaoFactory implements Factory<GameCache> {
  private final LoyaltyModule module;

  private final Provider<LoyaltyDatabase> loyaltyDatabaseProvider;

  public ProvideOtherDaoFactory(
      LoyaltyModule module, Provider<LoyaltyDatabase> loyaltyDatabaseProvider) {
    this.module = module;
    this.loyaltyDatabaseProvider = loyaltyDatabaseProvider;
  }

  public static ProvideOtherDaoFactory create(
      LoyaltyModule module, Provider<LoyaltyDatabase> loyaltyDatabaseProvider) {
    return new ProvideOtherDaoFactory(module, loyaltyDatabaseProvider);
  }

  public static GameCache provideOtherDao(
      LoyaltyModule instance, LoyaltyDatabase loyaltyDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfferDao(loyaltyDatabase));
  }

  @Override
  public GameCache get() {
    // The provider is asked again on each call, so reuse of one database depends on that
    // provider's scoping.
    return provideOtherDao(module,
        loyaltyDatabaseProvider.get());
  }
}
