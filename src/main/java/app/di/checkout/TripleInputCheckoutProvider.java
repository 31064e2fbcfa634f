/*
 * Dagger factory for RafShareUrlTextsFactory, built from a StringProvider, a PluralStringFormatter
 * and a GetRafSubjectBodyUseCase. It takes the same three input types as
 * TripleInputServiceProvider but yields a different product. create() and the constructor only
 * keep the providers, and get() resolves all three and forwards them positionally to newInstance.
 */
package app.di.checkout;

import app.resources2.StringProvider;

import app.domain.raf.GetRafSubjectBodyUseCase;

import dagger.internal.Factory;

import formatting.PluralStringFormatter;

import javax.inject.Provider;

public final class TripleInputCheckoutProvider implements Factory<RafShareUrlTextsFactory> {
  private final Provider<StringProvider> serviceProvider;

  private final Provider<PluralStringFormatter> repositoryProvider;

  private final Provider<GetRafSubjectBodyUseCase> settingsProvider;

  public TripleInputCheckoutProvider(
      Provider<StringProvider> serviceProvider,
      Provider<PluralStringFormatter> repositoryProvider,
      Provider<GetRafSubjectBodyUseCase> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TripleInputCheckoutProvider create(
      Provider<StringProvider> serviceProvider,
      Provider<PluralStringFormatter> repositoryProvider,
      Provider<GetRafSubjectBodyUseCase> settingsProvider) {
    return new TripleInputCheckoutProvider(serviceProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Builds the product directly from ready-made dependencies, in the order string source,
   * formatter, then subject/body use case.
   */
  public static RafShareUrlTextsFactory newInstance(
      StringProvider serviceProvider,
      PluralStringFormatter repositoryProvider,
      GetRafSubjectBodyUseCase settingsProvider) {
    return new RafShareUrlTextsFactory(serviceProvider, repositoryProvider, settingsProvider);
  }

  @Override
  public RafShareUrlTextsFactory get() {
    // All three providers are asked afresh on each call, so a new RafShareUrlTextsFactory comes
    // back every time.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
