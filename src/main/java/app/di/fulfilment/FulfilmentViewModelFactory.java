package app.di.fulfilment;

import app.basket.BasketAction;
import app.basket.BasketState;
import app.text2.TextSupplier;
import app.resources2.StringProvider;
import app.usecase.IsVisibleCheck;

import fl.d_2;

import redux.ReduxStore;

import vm.a_2;

/**
 * Builds FulfilmentMethodViewModel. The basket ReduxStore is passed in, so the view model shares
 * the state of whatever store the container binds.
 */
public final class FulfilmentViewModelFactory implements d_2<FulfilmentMethodViewModel> {
  private final a_2<ReduxStore<BasketState, BasketAction>> storeProvider;

  private final a_2<TextSupplier> textSupplierProvider;

  private final a_2<StringProvider> stringProviderProvider;

  /**
   * This use case has its own factory. Resolving it here builds it afresh unless its provider is
   * scoped.
   */
  private final a_2<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider;

  private final a_2<IsVisibleCheck> isVisibleCheckProvider;

  /**
   * Constructor, create, newInstance and get all list the five dependencies in the same order.
   * Keep them aligned when adding one.
   */
  public FulfilmentViewModelFactory(a_2<ReduxStore<BasketState, BasketAction>> storeProvider,
      a_2<TextSupplier> textSupplierProvider, a_2<StringProvider> stringProviderProvider,
      a_2<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider,
      a_2<IsVisibleCheck> isVisibleCheckProvider) {
    this.storeProvider = storeProvider;
    this.textSupplierProvider = textSupplierProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.takeAwayFulfilmentTitleUseCaseProvider = takeAwayFulfilmentTitleUseCaseProvider;
    this.isVisibleCheckProvider = isVisibleCheckProvider;
  }

  public static FulfilmentViewModelFactory create(
      a_2<ReduxStore<BasketState, BasketAction>> storeProvider,
      a_2<TextSupplier> textSupplierProvider, a_2<StringProvider> stringProviderProvider,
      a_2<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider,
      a_2<IsVisibleCheck> isVisibleCheckProvider) {
    return new FulfilmentViewModelFactory(storeProvider, textSupplierProvider,
        stringProviderProvider, takeAwayFulfilmentTitleUseCaseProvider, isVisibleCheckProvider);
  }

  public static FulfilmentMethodViewModel newInstance(ReduxStore<BasketState, BasketAction> store,
      TextSupplier textSupplier, StringProvider stringProvider,
      TakeAwayFulfilmentTitleUseCase takeAwayFulfilmentTitleUseCase,
      IsVisibleCheck isVisibleCheck) {
    return new FulfilmentMethodViewModel(store, textSupplier, stringProvider,
        takeAwayFulfilmentTitleUseCase, isVisibleCheck);
  }

  @Override
  public FulfilmentMethodViewModel get() {
    // All five dependencies are resolved on every call. Each view model gets its own use case
    // instance unless that provider is scoped.
    return newInstance(storeProvider.get(), textSupplierProvider.get(),
        stringProviderProvider.get(), takeAwayFulfilmentTitleUseCaseProvider.get(),
        isVisibleCheckProvider.get());
  }
}
