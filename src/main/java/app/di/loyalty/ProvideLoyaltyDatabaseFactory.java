/*
 * Creates the LoyaltyDatabase by passing an Android Context and a StringListTypeConverter to
 * LoyaltyModule.provideLoyaltyDatabase. Several factories in this package take a
 * Provider<LoyaltyDatabase>, and this factory produces that type. get() resolves both inputs and
 * calls the static provideLoyaltyDatabase. That method throws a NullPointerException through
 * Dagger's Preconditions if the module returns null.
 */
package app.di.loyalty;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter;
import uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase;

public final class ProvideLoyaltyDatabaseFactory implements Factory<LoyaltyDatabase> {
  private final LoyaltyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StringListTypeConverter> converterProvider;

  public ProvideLoyaltyDatabaseFactory(
      LoyaltyModule module,
      Provider<Context> contextProvider,
      Provider<StringListTypeConverter> converterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  public static ProvideLoyaltyDatabaseFactory create(
      LoyaltyModule module,
      Provider<Context> contextProvider,
      Provider<StringListTypeConverter> converterProvider) {
    return new ProvideLoyaltyDatabaseFactory(module, contextProvider, converterProvider);
  }

  public static LoyaltyDatabase provideLoyaltyDatabase(
      LoyaltyModule instance, Context context, StringListTypeConverter converter) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyDatabase(context, converter));
  }

  @Override
  public LoyaltyDatabase get() {
    // The context is resolved before the converter. This class caches nothing, so sharing one
    // database depends on how the component wraps this factory.
    return provideLoyaltyDatabase(module, contextProvider.get(), converterProvider.get());
  }
}
