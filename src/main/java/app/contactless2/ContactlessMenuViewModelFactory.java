package app.contactless2;

import fl.c_2;

import fl.d_2;

import app.contactless.CartMapper;

import app.contactless.Unit;

import app.contactless.express.GetExpressMenuUseCase;

import app.contactless.express.SendMachineHoldCommandUseCase;

import app.analytics.CompositeAnalyticsTracker;

import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuViewModel;

import vm.a_2;

/**
 * Builds a ContactlessMenuViewModel; all dependencies are resolved eagerly except the CartMapper,
 * which is deferred.
 */
public final class ContactlessMenuViewModelFactory implements d_2<ContactlessMenuViewModel> {
  private final a_2<GetExpressMenuUseCase> sessionProvider;

  private final a_2<SendMachineHoldCommandUseCase> walletProvider;

  private final a_2<ContactlessHelper> helperProvider;

  private final a_2<CompositeAnalyticsTracker> repositoryProvider;

  private final a_2<Unit> cartProvider;

  private final a_2<CartMapper> schedulerProvider;

  public ContactlessMenuViewModelFactory(a_2<GetExpressMenuUseCase> sessionProvider,
      a_2<SendMachineHoldCommandUseCase> walletProvider,
      a_2<ContactlessHelper> helperProvider,
      a_2<CompositeAnalyticsTracker> repositoryProvider, a_2<Unit> cartProvider,
      a_2<CartMapper> schedulerProvider) {
    this.sessionProvider = sessionProvider;
    this.walletProvider = walletProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
    this.cartProvider = cartProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ContactlessMenuViewModelFactory fromProviders(
      a_2<GetExpressMenuUseCase> sessionProvider,
      a_2<SendMachineHoldCommandUseCase> walletProvider,
      a_2<ContactlessHelper> helperProvider,
      a_2<CompositeAnalyticsTracker> repositoryProvider, a_2<Unit> cartProvider,
      a_2<CartMapper> schedulerProvider) {
    return new ContactlessMenuViewModelFactory(sessionProvider, walletProvider, helperProvider, repositoryProvider, cartProvider, schedulerProvider);
  }

  /**
   * The last parameter is a cl.a_2 wrapper rather than a CartMapper, so the view model resolves
   * the mapper itself when needed.
   */
  public static ContactlessMenuViewModel newInstance(GetExpressMenuUseCase session,
      SendMachineHoldCommandUseCase wallet, ContactlessHelper helper,
      CompositeAnalyticsTracker repository, Unit cart,
      cl.a_2<CartMapper> scheduler) {
    return new ContactlessMenuViewModel(session, wallet, helper, repository, cart, scheduler);
  }

  @Override
  public ContactlessMenuViewModel get() {
    // The CartMapper provider goes through c_2.a instead of get(), so no mapper is built here; the
    // other five are fetched now.
    return newInstance(sessionProvider.get(), walletProvider.get(), helperProvider.get(), repositoryProvider.get(), cartProvider.get(), c_2.a(schedulerProvider));
  }
}
