/*
 * Each get() fetches a QuaviNorProvider from the held Provider and hands it to
 * AppModule.provideRequestMarketingPreferencesUseCase, returning that result unchanged. The same
 * call sits in the static provide for callers that already hold the input.
 */
package app.inject;

import app.usecase.QuaviNorUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import loyalty.usecases.QuaviNorProvider;

/**
 * Dagger factory for QuaviNorUseCase, built by AppModule from a
 * QuaviNorProvider.
 */
public final class QuaviNorUseCaseProvider implements Factory<QuaviNorUseCase> {
  private final AppModule module;

  private final Provider<QuaviNorProvider> provider;

  public QuaviNorUseCaseProvider(AppModule module, Provider<QuaviNorProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static QuaviNorUseCaseProvider create(AppModule module, Provider<QuaviNorProvider> provider) {
    return new QuaviNorUseCaseProvider(module, provider);
  }

  public static QuaviNorUseCase provide(AppModule module, QuaviNorProvider quaviNorProvider) {
    // A null return fails with NullPointerException through Dagger's provides check.
    return Preconditions.checkNotNullFromProvides(module.provideRequestMarketingPreferencesUseCase(quaviNorProvider));
  }

  @Override
  public QuaviNorUseCase get() {
    return provide(module, provider.get());
  }
}
