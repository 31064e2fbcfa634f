package app.di.fulfilment;

import app.resources2.StringProvider;
import app.usecase.IsVisibleCheck;

import fl.d_2;

import vm.a_2;

/**
 * Builds TakeAwayFulfilmentTitleUseCase from strings and a visibility check. It does not use the
 * basket store.
 */
public final class FulfilmentRepositoryFactory implements d_2<TakeAwayFulfilmentTitleUseCase> {
  private final a_2<StringProvider> stringProviderProvider;

  private final a_2<IsVisibleCheck> isVisibleCheckProvider;

  public FulfilmentRepositoryFactory(a_2<StringProvider> stringProviderProvider,
      a_2<IsVisibleCheck> isVisibleCheckProvider) {
    this.stringProviderProvider = stringProviderProvider;
    this.isVisibleCheckProvider = isVisibleCheckProvider;
  }

  public static FulfilmentRepositoryFactory create(a_2<StringProvider> stringProviderProvider,
      a_2<IsVisibleCheck> isVisibleCheckProvider) {
    return new FulfilmentRepositoryFactory(stringProviderProvider, isVisibleCheckProvider);
  }

  public static TakeAwayFulfilmentTitleUseCase newInstance(StringProvider stringProvider,
      IsVisibleCheck isVisibleCheck) {
    return new TakeAwayFulfilmentTitleUseCase(stringProvider, isVisibleCheck);
  }

  @Override
  public TakeAwayFulfilmentTitleUseCase get() {
    // Both dependencies are resolved per call, so nothing is shared through this factory itself.
    return newInstance(stringProviderProvider.get(), isVisibleCheckProvider.get());
  }
}
