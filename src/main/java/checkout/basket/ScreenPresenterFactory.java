/*
 * Dagger factory building BasketCheckoutViewModel from six injected dependencies: the basket
 * Store, a PaymentStepMapper, a FulfilmentAnalyticsTracker, a DeliverySelectionResolver, a
 * CoroutineContextProvider and a BasketStateDispatcher. get() resolves each provider once and
 * passes the values in constructor order to newInstance. The provider field names do not describe
 * their types, so each field's generic type shows what it supplies.
 */
package checkout.basket;

import app.basket.BasketAction;
import app.basket.BasketState;

import app.cart2.DeliverySelectionResolver;

import app.coroutines.CoroutineContextProvider;

import app.payment.BasketStateDispatcher;

import com.freeletics.coredux.Store;

import basket.FulfilmentAnalyticsTracker;

import checkout2.PaymentStepMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<BasketCheckoutViewModel> {
  /**
   * Supplies the coredux Store of BasketState and BasketAction, the first constructor argument.
   */
  private final Provider<Store<BasketState, BasketAction>> listenerProvider;

  /**
   * Supplies the PaymentStepMapper, passed under the parameter name checkoutRepository.
   */
  private final Provider<PaymentStepMapper> repositoryProvider;

  /**
   * Supplies the FulfilmentAnalyticsTracker, the third argument.
   */
  private final Provider<FulfilmentAnalyticsTracker> sessionProvider;

  /**
   * Supplies the DeliverySelectionResolver, the fourth argument.
   */
  private final Provider<DeliverySelectionResolver> dataProvider;

  /**
   * Supplies the CoroutineContextProvider, the fifth argument.
   */
  private final Provider<CoroutineContextProvider> clockProvider;

  /**
   * Supplies the BasketStateDispatcher, passed last under the parameter name stateStore.
   */
  private final Provider<BasketStateDispatcher> sourceProvider;

  public ScreenPresenterFactory(Provider<Store<BasketState, BasketAction>> listenerProvider,
      Provider<PaymentStepMapper> repositoryProvider,
      Provider<FulfilmentAnalyticsTracker> sessionProvider,
      Provider<DeliverySelectionResolver> dataProvider,
      Provider<CoroutineContextProvider> clockProvider,
      Provider<BasketStateDispatcher> sourceProvider) {
    this.listenerProvider = listenerProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.clockProvider = clockProvider;
    this.sourceProvider = sourceProvider;
  }

  public static ScreenPresenterFactory create(
      Provider<Store<BasketState, BasketAction>> listenerProvider,
      Provider<PaymentStepMapper> repositoryProvider,
      Provider<FulfilmentAnalyticsTracker> sessionProvider,
      Provider<DeliverySelectionResolver> dataProvider,
      Provider<CoroutineContextProvider> clockProvider,
      Provider<BasketStateDispatcher> sourceProvider) {
    return new ScreenPresenterFactory(listenerProvider, repositoryProvider, sessionProvider, dataProvider, clockProvider, sourceProvider);
  }

  /**
   * All six parameter types differ, so an argument order that disagrees with the constructor fails
   * to compile rather than swapping values.
   */
  public static BasketCheckoutViewModel newInstance(
      Store<BasketState, BasketAction> basketStore, PaymentStepMapper checkoutRepository,
      FulfilmentAnalyticsTracker fulfilmentAnalyticsTracker,
      DeliverySelectionResolver deliverySelectionResolver,
      CoroutineContextProvider coroutineContextProvider, BasketStateDispatcher stateStore) {
    return new BasketCheckoutViewModel(basketStore, checkoutRepository, fulfilmentAnalyticsTracker, deliverySelectionResolver, coroutineContextProvider, stateStore);
  }

  @Override
  public BasketCheckoutViewModel get() {
    // The providers are resolved left to right on each call, and the view model constructor runs
    // every time.
    return newInstance(listenerProvider.get(), repositoryProvider.get(), sessionProvider.get(), dataProvider.get(), clockProvider.get(), sourceProvider.get());
  }
}
