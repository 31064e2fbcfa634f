/*
 * Supplies FulfilmentMethodViewModel from five dependencies: the basket Store, a TextSupplier, a
 * StringProvider, a TakeAwayFulfilmentTitleUseCase and an IsVisibleCheck. The Providers are stored
 * untouched and read only in get(). get() forwards them to newInstance in constructor order and
 * returns a new view model each time. The dependency list is the inputs of
 * FulfilmentUseCaseFactory's mapper plus the Store and the TextSupplier.
 */
package app.di.fulfilment;

import app.basket.BasketAction;
import app.basket.BasketState;
import app.text2.TextSupplier;
import app.resources2.StringProvider;
import app.usecase.IsVisibleCheck;

import dagger.internal.Factory;

import com.freeletics.coredux.Store;

import javax.inject.Provider;

/**
 * Builds FulfilmentMethodViewModel. The basket Store is passed in, so the view model shares
 * the state of whatever store the container binds.
 */
public final class FulfilmentViewModelFactory implements Factory<FulfilmentMethodViewModel> {
  private final Provider<Store<BasketState, BasketAction>> storeProvider;

  /**
   * TextSupplier and StringProvider are distinct types, so the compiler catches a swap between
   * them, unlike the two String providers in BelnoVioCodeDaoFactory.
   */
  private final Provider<TextSupplier> textSupplierProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider;

  private final Provider<IsVisibleCheck> isVisibleCheckProvider;

  public FulfilmentViewModelFactory(Provider<Store<BasketState, BasketAction>> storeProvider,
      Provider<TextSupplier> textSupplierProvider, Provider<StringProvider> stringProviderProvider,
      Provider<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider,
      Provider<IsVisibleCheck> isVisibleCheckProvider) {
    this.storeProvider = storeProvider;
    this.textSupplierProvider = textSupplierProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.takeAwayFulfilmentTitleUseCaseProvider = takeAwayFulfilmentTitleUseCaseProvider;
    this.isVisibleCheckProvider = isVisibleCheckProvider;
  }

  public static FulfilmentViewModelFactory create(
      Provider<Store<BasketState, BasketAction>> storeProvider,
      Provider<TextSupplier> textSupplierProvider, Provider<StringProvider> stringProviderProvider,
      Provider<TakeAwayFulfilmentTitleUseCase> takeAwayFulfilmentTitleUseCaseProvider,
      Provider<IsVisibleCheck> isVisibleCheckProvider) {
    return new FulfilmentViewModelFactory(storeProvider, textSupplierProvider,
        stringProviderProvider, takeAwayFulfilmentTitleUseCaseProvider, isVisibleCheckProvider);
  }

  public static FulfilmentMethodViewModel newInstance(Store<BasketState, BasketAction> store,
      TextSupplier textSupplier, StringProvider stringProvider,
      TakeAwayFulfilmentTitleUseCase takeAwayFulfilmentTitleUseCase,
      IsVisibleCheck isVisibleCheck) {
    return new FulfilmentMethodViewModel(store, textSupplier, stringProvider,
        takeAwayFulfilmentTitleUseCase, isVisibleCheck);
  }

  @Override
  public FulfilmentMethodViewModel get() {
    // Each dependency is fetched once per call. Keeping a built view model and calling get() again
    // yields a second, separate instance.
    return newInstance(storeProvider.get(), textSupplierProvider.get(),
        stringProviderProvider.get(), takeAwayFulfilmentTitleUseCaseProvider.get(),
        isVisibleCheckProvider.get());
  }
}
