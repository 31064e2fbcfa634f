/*
 * Exposes the LoyaltyDatabase as a Clearable by passing it to LoyaltyModule.bindDatabaseCache.
 * get() takes the database from its provider and hands it to the static provideLocalClient.
 * provideLocalClient throws a NullPointerException via Dagger's Preconditions if the module
 * returns null. Nothing is stored between calls.
 */
package app.di.loyalty;

import app.store2.Clearable;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase;

public final class ProvideLocalClientFactory implements Factory<Clearable> {
  private final LoyaltyModule module;

  private final Provider<LoyaltyDatabase> loyaltyDatabaseProvider;

  public ProvideLocalClientFactory(
      LoyaltyModule module, Provider<LoyaltyDatabase> loyaltyDatabaseProvider) {
    this.module = module;
    this.loyaltyDatabaseProvider = loyaltyDatabaseProvider;
  }

  public static ProvideLocalClientFactory create(
      LoyaltyModule module, Provider<LoyaltyDatabase> loyaltyDatabaseProvider) {
    return new ProvideLocalClientFactory(module, loyaltyDatabaseProvider);
  }

  /**
   * Takes an already resolved database, so the caller decides which instance is wrapped.
   */
  public static Clearable provideLocalClient(
      LoyaltyModule instance, LoyaltyDatabase localDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.bindDatabaseCache(localDatabase));
  }

  @Override
  public Clearable get() {
    return provideLocalClient(module, loyaltyDatabaseProvider.get());
  }
}
