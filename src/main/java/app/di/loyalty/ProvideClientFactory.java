/*
 * Supplies a Clearable by passing a CardCacheContract to LoyaltyModule.bindCardCache. get()
 * fetches the cache from its provider on each call and passes it to the static provideClient.
 * provideClient throws a NullPointerException through Dagger's Preconditions if the module returns
 * null.
 */
package app.di.loyalty;

import loyalty.CardCacheContract;
import app.store2.Clearable;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideClientFactory implements Factory<Clearable> {
  private final LoyaltyModule module;

  private final Provider<CardCacheContract> cardCacheProvider;

  public ProvideClientFactory(LoyaltyModule module, Provider<CardCacheContract> cardCacheProvider) {
    this.module = module;
    this.cardCacheProvider = cardCacheProvider;
  }

  public static Clearable provideClient(LoyaltyModule instance, CardCacheContract cardCache) {
    return Preconditions.checkNotNullFromProvides(instance.bindCardCache(cardCache));
  }

  public static ProvideClientFactory create(
      LoyaltyModule module, Provider<CardCacheContract> cardCacheProvider) {
    return new ProvideClientFactory(module, cardCacheProvider);
  }

  @Override
  public Clearable get() {
    return provideClient(module, cardCacheProvider.get());
  }
}
