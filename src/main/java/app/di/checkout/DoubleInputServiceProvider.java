/*
 * Dagger factory for RafInviteStep3TextsFactory, which takes a StringProvider and a
 * PluralStringFormatter. The constructor and create() only store the two providers. get() resolves
 * both and passes them through newInstance, so each call creates a new object.
 */
package app.di.checkout;

import app.resources2.StringProvider;

import dagger.internal.Factory;

import formatting.PluralStringFormatter;

import javax.inject.Provider;

public final class DoubleInputServiceProvider implements Factory<RafInviteStep3TextsFactory> {
  private final Provider<StringProvider> serviceProvider;

  private final Provider<PluralStringFormatter> repositoryProvider;

  public DoubleInputServiceProvider(
      Provider<StringProvider> serviceProvider,
      Provider<PluralStringFormatter> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DoubleInputServiceProvider create(
      Provider<StringProvider> serviceProvider,
      Provider<PluralStringFormatter> repositoryProvider) {
    return new DoubleInputServiceProvider(serviceProvider, repositoryProvider);
  }

  /**
   * Static path that bypasses the providers, for a caller that already holds both dependencies.
   */
  public static RafInviteStep3TextsFactory newInstance(StringProvider serviceProvider,
      PluralStringFormatter repositoryProvider) {
    return new RafInviteStep3TextsFactory(serviceProvider, repositoryProvider);
  }

  @Override
  public RafInviteStep3TextsFactory get() {
    // Both providers are read on every call, and nothing is cached in this class.
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }
}
