/*
 * Creates ContactlessMenuViewModel objects for Dagger from six providers: a menu use case, a
 * hold-command use case, a ContactlessHelper, an analytics tracker, a Unit and a CartMapper. get()
 * resolves five of them immediately. The CartMapper provider is handed over wrapped in a
 * dagger.Lazy, so building the view model never builds the mapper. newInstance mirrors the view
 * model constructor and serves callers that already hold ready values.
 */
package app.contactless2;

import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import app.contactless.CartMapper;

import app.contactless.Unit;

import app.contactless.express.GetExpressMenuUseCase;

import app.contactless.express.SendMachineHoldCommandUseCase;

import app.analytics.CompositeAnalyticsTracker;

import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuViewModel;

import javax.inject.Provider;

public final class ContactlessMenuViewModelFactory implements Factory<ContactlessMenuViewModel> {
  private final Provider<GetExpressMenuUseCase> sessionProvider;

  private final Provider<SendMachineHoldCommandUseCase> walletProvider;

  private final Provider<ContactlessHelper> helperProvider;

  private final Provider<CompositeAnalyticsTracker> repositoryProvider;

  /**
   * Unit here is the app.contactless.Unit type imported above.
   */
  private final Provider<Unit> cartProvider;

  /**
   * Kept as a provider rather than a value so that get() can wrap it in DoubleCheck.lazy. The lazy
   * handle calls this provider at most once, on its own first get(), and then returns the cached
   * mapper.
   */
  private final Provider<CartMapper> schedulerProvider;

  public ContactlessMenuViewModelFactory(Provider<GetExpressMenuUseCase> sessionProvider,
      Provider<SendMachineHoldCommandUseCase> walletProvider,
      Provider<ContactlessHelper> helperProvider,
      Provider<CompositeAnalyticsTracker> repositoryProvider, Provider<Unit> cartProvider,
      Provider<CartMapper> schedulerProvider) {
    this.sessionProvider = sessionProvider;
    this.walletProvider = walletProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
    this.cartProvider = cartProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the six providers in the same order.
   */
  public static ContactlessMenuViewModelFactory fromProviders(
      Provider<GetExpressMenuUseCase> sessionProvider,
      Provider<SendMachineHoldCommandUseCase> walletProvider,
      Provider<ContactlessHelper> helperProvider,
      Provider<CompositeAnalyticsTracker> repositoryProvider, Provider<Unit> cartProvider,
      Provider<CartMapper> schedulerProvider) {
    return new ContactlessMenuViewModelFactory(sessionProvider, walletProvider, helperProvider, repositoryProvider, cartProvider, schedulerProvider);
  }

  /**
   * The last parameter is a dagger.Lazy wrapper rather than a CartMapper, so the view model resolves
   * the mapper itself when needed.
   */
  public static ContactlessMenuViewModel newInstance(GetExpressMenuUseCase session,
      SendMachineHoldCommandUseCase wallet, ContactlessHelper helper,
      CompositeAnalyticsTracker repository, Unit cart,
      dagger.Lazy<CartMapper> scheduler) {
    return new ContactlessMenuViewModel(session, wallet, helper, repository, cart, scheduler);
  }

  /**
   * Each call creates a new view model and a new lazy handle, so mapper caching is per view model
   * and is not shared across calls.
   */
  @Override
  public ContactlessMenuViewModel get() {
    // The CartMapper provider goes through DoubleCheck.a instead of get(), so no mapper is built here; the
    // other five are fetched now.
    return newInstance(sessionProvider.get(), walletProvider.get(), helperProvider.get(), repositoryProvider.get(), cartProvider.get(), DoubleCheck.lazy(schedulerProvider));
  }
}
