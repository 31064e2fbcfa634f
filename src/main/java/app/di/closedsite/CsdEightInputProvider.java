/*
 * Dagger factory for CsdPickupPointSelectorViewModel, which needs eight collaborators: order store
 * source, closed-site store lookup, schedulers, cart repository, cart fetch, analytics tracker,
 * coroutine contexts and sub-location setter. The constructor stores eight providers. get()
 * resolves each one and hands them in a fixed order to newInstance, which builds a new ViewModel
 * per call.
 */
package app.di.closedsite;

import app.cart2.GetCartUseCase;

import app.cart2.SetSubLocationOnCartUseCase;

import app.cart4.CartRepository;

import app.schedulers.Schedulers;

import app.storefinder.GetCsdStoresUseCase;

import app.storefinder.presentation.OrderStoreSource;

import dagger.internal.Factory;

import app.coroutines.CoroutineContextProvider;

import analytics.CompositeAnalyticsTracker;

import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorViewModel;

import javax.inject.Provider;

public final class CsdEightInputProvider implements Factory<CsdPickupPointSelectorViewModel> {
  /**
   * The provider field names do not follow the types they carry; for example, this one holds an
   * OrderStoreSource. Pair each field with its ViewModel argument by type and position rather than
   * by name.
   */
  private final Provider<OrderStoreSource> dispatcherProvider;

  private final Provider<GetCsdStoresUseCase> repositoryProvider;

  private final Provider<Schedulers> storeProvider;

  private final Provider<CartRepository> sessionProvider;

  private final Provider<GetCartUseCase> authProvider;

  private final Provider<CompositeAnalyticsTracker> analyticsProvider;

  private final Provider<CoroutineContextProvider> configProvider;

  private final Provider<SetSubLocationOnCartUseCase> navigatorProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so building this factory does not
   * create any of the eight dependencies.
   */
  public CsdEightInputProvider(
      Provider<OrderStoreSource> dispatcherProvider,
      Provider<GetCsdStoresUseCase> repositoryProvider,
      Provider<Schedulers> storeProvider,
      Provider<CartRepository> sessionProvider,
      Provider<GetCartUseCase> authProvider,
      Provider<CompositeAnalyticsTracker> analyticsProvider,
      Provider<CoroutineContextProvider> configProvider,
      Provider<SetSubLocationOnCartUseCase> navigatorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static CsdEightInputProvider create(
      Provider<OrderStoreSource> dispatcherProvider,
      Provider<GetCsdStoresUseCase> repositoryProvider,
      Provider<Schedulers> storeProvider,
      Provider<CartRepository> sessionProvider,
      Provider<GetCartUseCase> authProvider,
      Provider<CompositeAnalyticsTracker> analyticsProvider,
      Provider<CoroutineContextProvider> configProvider,
      Provider<SetSubLocationOnCartUseCase> navigatorProvider) {
    // Static creation point that passes the eight providers through unchanged, in constructor
    // order.
    return new CsdEightInputProvider(dispatcherProvider, repositoryProvider, storeProvider, sessionProvider, authProvider, analyticsProvider, configProvider, navigatorProvider);
  }

  /**
   * Argument order here must match the ViewModel constructor exactly: order store source, CSD
   * stores use case, schedulers, cart repository, get-cart use case, analytics, coroutine context
   * provider, then sub-location use case.
   */
  public static CsdPickupPointSelectorViewModel newInstance(OrderStoreSource dispatcherProvider,
      GetCsdStoresUseCase repositoryProvider, Schedulers storeProvider,
      CartRepository sessionProvider, GetCartUseCase authProvider,
      CompositeAnalyticsTracker analyticsProvider, CoroutineContextProvider configProvider,
      SetSubLocationOnCartUseCase navigatorProvider) {
    return new CsdPickupPointSelectorViewModel(dispatcherProvider, repositoryProvider, storeProvider, sessionProvider, authProvider, analyticsProvider, configProvider, navigatorProvider);
  }

  @Override
  public CsdPickupPointSelectorViewModel get() {
    // Resolves all eight providers on every call, in declaration order, and builds a fresh
    // ViewModel.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), storeProvider.get(), sessionProvider.get(), authProvider.get(), analyticsProvider.get(), configProvider.get(), navigatorProvider.get());
  }
}
