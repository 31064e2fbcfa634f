package app.di.fulfilment;

import app.resources2.StringProvider;
import app.usecase.IsVisibleCheck;

import fl.d_2;

import vm.a_2;

/**
 * Builds FulfilmentMethodItemsMapper from strings, the take-away title use case and a visibility
 * check.
 */
public final class FulfilmentUseCaseFactory implements d_2<FulfilmentMethodItemsMapper> {
  private final a_2<StringProvider> stringProviderProvider;

  private final a_2<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider;

  private final a_2<IsVisibleCheck> isVisibleCheckProvider;

  /**
   * IsVisibleCheck is injected here and also into TakeAwayFulfilmentTitleUseCase. Whether they
   * share one instance depends on scoping.
   */
  public FulfilmentUseCaseFactory(a_2<StringProvider> stringProviderProvider,
      a_2<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider,
      a_2<IsVisibleCheck> isVisibleCheckProvider) {
    this.stringProviderProvider = stringProviderProvider;
    this.takeAwayFulfilmentTitleUseCaseProvider = takeAwayFulfilmentTitleUseCaseProvider;
    this.isVisibleCheckProvider = isVisibleCheckProvider;
  }

  public static FulfilmentUseCaseFactory create(a_2<StringProvider> stringProviderProvider,
      a_2<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider,
      a_2<IsVisibleCheck> isVisibleCheckProvider) {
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
    // Resolved in constructor order, and a new mapper is built on each call.
    return newInstance(stringProviderProvider.get(), takeAwayFulfilmentTitleUseCaseProvider.get(),
        isVisibleCheckProvider.get());
  }
}
