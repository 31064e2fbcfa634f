/*
 * Dagger factory that builds RafShareCodeTextsFactory from a StringProvider, a
 * PluralStringFormatter and a GetRafSubjectBodyUseCase. The held providers are resolved only when
 * get() runs. Their results go straight into newInstance, which calls the product's constructor
 * with the same three arguments in the same order.
 */
package app.di.checkout;

import app.resources2.StringProvider;

import app.domain.raf.GetRafSubjectBodyUseCase;

import dagger.internal.Factory;

import formatting.PluralStringFormatter;

import javax.inject.Provider;

public final class TripleInputServiceProvider implements Factory<RafShareCodeTextsFactory> {
  private final Provider<StringProvider> serviceProvider;

  private final Provider<PluralStringFormatter> repositoryProvider;

  private final Provider<GetRafSubjectBodyUseCase> settingsProvider;

  public TripleInputServiceProvider(
      Provider<StringProvider> serviceProvider,
      Provider<PluralStringFormatter> repositoryProvider,
      Provider<GetRafSubjectBodyUseCase> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TripleInputServiceProvider create(
      Provider<StringProvider> serviceProvider,
      Provider<PluralStringFormatter> repositoryProvider,
      Provider<GetRafSubjectBodyUseCase> settingsProvider) {
    return new TripleInputServiceProvider(serviceProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Direct construction without providers, which is useful when the three objects are already at
   * hand, for example in a test.
   */
  public static RafShareCodeTextsFactory newInstance(
      StringProvider serviceProvider,
      PluralStringFormatter repositoryProvider,
      GetRafSubjectBodyUseCase settingsProvider) {
    return new RafShareCodeTextsFactory(serviceProvider, repositoryProvider, settingsProvider);
  }

  @Override
  public RafShareCodeTextsFactory get() {
    // No caching happens here, so each get() yields a distinct RafShareCodeTextsFactory built from
    // whatever the providers currently return.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
