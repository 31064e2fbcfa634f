/*
 * Builds a TakeAwayFulfilmentTitleUseCase from a StringProvider and an IsVisibleCheck. get()
 * resolves both Providers on each call and passes them to newInstance, which constructs a new use
 * case.
 */
package app.di.fulfilment;

import app.resources2.StringProvider;
import app.usecase.IsVisibleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FulfilmentRepositoryFactory implements Factory<TakeAwayFulfilmentTitleUseCase> {
  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<IsVisibleCheck> isVisibleCheckProvider;

  public FulfilmentRepositoryFactory(Provider<StringProvider> stringProviderProvider,
      Provider<IsVisibleCheck> isVisibleCheckProvider) {
    this.stringProviderProvider = stringProviderProvider;
    this.isVisibleCheckProvider = isVisibleCheckProvider;
  }

  public static FulfilmentRepositoryFactory create(Provider<StringProvider> stringProviderProvider,
      Provider<IsVisibleCheck> isVisibleCheckProvider) {
    return new FulfilmentRepositoryFactory(stringProviderProvider, isVisibleCheckProvider);
  }

  public static TakeAwayFulfilmentTitleUseCase newInstance(StringProvider stringProvider,
      IsVisibleCheck isVisibleCheck) {
    return new TakeAwayFulfilmentTitleUseCase(stringProvider, isVisibleCheck);
  }

  @Override
  public TakeAwayFulfilmentTitleUseCase get() {
    // This use case is itself an input to FulfilmentUseCaseFactory and FulfilmentViewModelFactory
    // in this package, which also take an IsVisibleCheck directly.
    return newInstance(stringProviderProvider.get(), isVisibleCheckProvider.get());
  }
}
