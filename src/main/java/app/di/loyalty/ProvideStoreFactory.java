/*
 * Builds the CardCacheContract from the LoyaltyDatabase, an Android Context, two card mappers and
 * a TimeProvider via LoyaltyModule.provideLoyaltyCardCache. get() resolves all five providers in
 * parameter order and passes the values to the static provideStore. provideStore throws a
 * NullPointerException through Dagger's Preconditions if the module returns null. The result type
 * is the input that ProvideClientFactory turns into a Clearable. Only the module and providers are
 * stored; no built cache is kept.
 */
package app.di.loyalty;

import android.content.Context;
import loyalty.CardCacheContract;
import app.loyalty.mapping2.CardDataToEntityMapper;
import app.loyalty.mapping2.CardEntityToDataMapper;
import app.timeprovider.TimeProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase;

public final class ProvideStoreFactory implements Factory<CardCacheContract> {
  private final LoyaltyModule module;

  private final Provider<LoyaltyDatabase> loyaltyDatabaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CardDataToEntityMapper> cardDataToEntityMapperProvider;

  private final Provider<CardEntityToDataMapper> cardEntityToDataMapperProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it holds a
   * Provider<TimeProvider> and is read with get().
   */
  private final Provider<TimeProvider> timeProvider;

  public ProvideStoreFactory(
      LoyaltyModule module,
      Provider<LoyaltyDatabase> loyaltyDatabaseProvider,
      Provider<Context> contextProvider,
      Provider<CardDataToEntityMapper> cardDataToEntityMapperProvider,
      Provider<CardEntityToDataMapper> cardEntityToDataMapperProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.loyaltyDatabaseProvider = loyaltyDatabaseProvider;
    this.contextProvider = contextProvider;
    this.cardDataToEntityMapperProvider = cardDataToEntityMapperProvider;
    this.cardEntityToDataMapperProvider = cardEntityToDataMapperProvider;
    this.timeProvider = timeProvider;
  }

  /**
   * Takes resolved values in the order the module method expects. Adding a dependency means
   * changing this signature, the constructor, create and get together.
   */
  public static CardCacheContract provideStore(
      LoyaltyModule instance,
      LoyaltyDatabase loyaltyDatabase,
      Context context,
      CardDataToEntityMapper cardDataToEntityMapper,
      CardEntityToDataMapper cardEntityToDataMapper,
      TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoyaltyCardCache(
            loyaltyDatabase,
            context,
            cardDataToEntityMapper,
            cardEntityToDataMapper,
            timeProvider));
  }

  /**
   * Stores the providers without calling any of them, so none of the five dependencies is built
   * until get().
   */
  public static ProvideStoreFactory create(
      LoyaltyModule module,
      Provider<LoyaltyDatabase> loyaltyDatabaseProvider,
      Provider<Context> contextProvider,
      Provider<CardDataToEntityMapper> cardDataToEntityMapperProvider,
      Provider<CardEntityToDataMapper> cardEntityToDataMapperProvider,
      Provider<TimeProvider> timeProvider) {
    return new ProvideStoreFactory(
        module,
        loyaltyDatabaseProvider,
        contextProvider,
        cardDataToEntityMapperProvider,
        cardEntityToDataMapperProvider,
        timeProvider);
  }

  @Override
  public CardCacheContract get() {
    // Arguments are evaluated left to right, so the database is requested first and the time
    // provider last. An exception from an earlier provider stops the later ones from being called.
    return provideStore(
        module,
        loyaltyDatabaseProvider.get(),
        contextProvider.get(),
        cardDataToEntityMapperProvider.get(),
        cardEntityToDataMapperProvider.get(),
        timeProvider.get());
  }
}
