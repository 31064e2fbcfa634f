/*
 * Builds a FulfilmentMethodItemsMapper from a StringProvider, a TakeAwayFulfilmentTitleUseCase and
 * an IsVisibleCheck. get() resolves the three Providers in that order and passes them to
 * newInstance. Each call therefore creates a new mapper with freshly resolved dependencies.
 */
package app.di.fulfilment;

import app.resources2.StringProvider;
import app.usecase.IsVisibleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FulfilmentUseCaseFactory implements Factory<FulfilmentMethodItemsMapper> {
  private final Provider<StringProvider> stringProviderProvider;

  /**
   * FulfilmentRepositoryFactory builds this use case from a StringProvider and an IsVisibleCheck
   * too, so the mapper may receive those two types both directly and inside the use case.
   */
  private final Provider<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider;

  private final Provider<IsVisibleCheck> isVisibleCheckProvider;

  public FulfilmentUseCaseFactory(Provider<StringProvider> stringProviderProvider,
      Provider<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider,
      Provider<IsVisibleCheck> isVisibleCheckProvider) {
    this.stringProviderProvider = stringProviderProvider;
    this.takeAwayFulfilmentTitleUseCaseProvider = takeAwayFulfilmentTitleUseCaseProvider;
    this.isVisibleCheckProvider = isVisibleCheckProvider;
  }

  public static FulfilmentUseCaseFactory create(Provider<StringProvider> stringProviderProvider,
      Provider<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider,
      Provider<IsVisibleCheck> isVisibleCheckProvider) {
    return new FulfilmentUseCaseFactory(stringProviderProvider,
        takeAwayFulfilmentTitleUseCaseProvider, isVisibleCheckProvider);
  }

  public static FulfilmentMethodItemsMapper newInstance(StringProvider stringProvider,
      TakeAwayFulfilmentTitleUseCase takeAwayFulfilmentTitleUseCase,
      IsVisibleCheck isVisibleCheck) {
    return new FulfilmentMethodItemsMapper(stringProvider, takeAwayFulfilmentTitleUseCase,
        isVisibleCheck);
  }

  @Override
  public FulfilmentMethodItemsMapper get() {
    // No null checks are made here; a Provider that returns null passes null straight into the
    // mapper's constructor.
    return newInstance(stringProviderProvider.get(), takeAwayFulfilmentTitleUseCaseProvider.get(),
        isVisibleCheckProvider.get());
  }
}
