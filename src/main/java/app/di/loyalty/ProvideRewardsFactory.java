/*
 * Builds the TransactionsCache from a LoyaltyDatabase and an Android Context through
 * LoyaltyModule.provideTransactionsCache. get() resolves both inputs and calls the static
 * provideRewards. provideRewards throws a NullPointerException via Dagger's Preconditions if the
 * module returns null. The result type is the cache input that ProvideStateFactory in this package
 * takes.
 */
package app.di.loyalty;

import android.content.Context;
import rewards.TransactionsCache;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase;

public final class ProvideRewardsFactory implements Factory<TransactionsCache> {
  private final LoyaltyModule module;

  private final Provider<LoyaltyDatabase> loyaltyDatabaseProvider;

  private final Provider<Context> contextProvider;

  public ProvideRewardsFactory(
          LoyaltyModule module,
          Provider<LoyaltyDatabase> loyaltyDatabaseProvider,
          Provider<Context> contextProvider) {
    this.module = module;
    this.loyaltyDatabaseProvider = loyaltyDatabaseProvider;
    this.contextProvider = contextProvider;
  }

  public static ProvideRewardsFactory create(
          LoyaltyModule module,
          Provider<LoyaltyDatabase> loyaltyDatabaseProvider,
          Provider<Context> contextProvider) {
    return new ProvideRewardsFactory(module, loyaltyDatabaseProvider, contextProvider);
  }

  public static TransactionsCache provideRewards(LoyaltyModule instance, LoyaltyDatabase database, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsCache(database, context));
  }

  @Override
  public TransactionsCache get() {
    // The database is fetched before the context, matching the module method's parameter order.
    // Nothing is cached, so each call runs the module again.
    return provideRewards(
            module,
            loyaltyDatabaseProvider.get(),
            contextProvider.get());
  }
}
