/*
 * Builds the TransactionRepository from a TransactionsCache and a LoyaltyApi through
 * LoyaltyModule.provideTransactionsRepository. get() resolves the cache, then the API, and calls
 * the static provideState. provideState throws a NullPointerException via Dagger's Preconditions
 * if the module returns null. The two input types are the output types of ProvideRewardsFactory
 * and ProvideSettingsFactory.
 */
package app.di.loyalty;

import app.loyalty.LoyaltyApi;
import rewards.TransactionsCache;
import app.wallet.TransactionRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStateFactory implements Factory<TransactionRepository> {
  private final LoyaltyModule module;

  private final Provider<TransactionsCache> transactionsCacheProvider;

  private final Provider<LoyaltyApi> loyaltyApiProvider;

  public ProvideStateFactory(
          LoyaltyModule module,
          Provider<TransactionsCache> transactionsCacheProvider,
          Provider<LoyaltyApi> loyaltyApiProvider) {
    this.module = module;
    this.transactionsCacheProvider = transactionsCacheProvider;
    this.loyaltyApiProvider = loyaltyApiProvider;
  }

  public static ProvideStateFactory create(
          LoyaltyModule module,
          Provider<TransactionsCache> transactionsCacheProvider,
          Provider<LoyaltyApi> loyaltyApiProvider) {
    return new ProvideStateFactory(module, transactionsCacheProvider, loyaltyApiProvider);
  }

  public static TransactionRepository provideState(
          LoyaltyModule instance, TransactionsCache transactionsCacheProvider, LoyaltyApi loyaltyApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsRepository(transactionsCacheProvider, loyaltyApi));
  }

  @Override
  public TransactionRepository get() {
    // Each call resolves both inputs again and runs the module method, with no result kept.
    return provideState(
            module,
            transactionsCacheProvider.get(),
            loyaltyApiProvider.get());
  }
}
