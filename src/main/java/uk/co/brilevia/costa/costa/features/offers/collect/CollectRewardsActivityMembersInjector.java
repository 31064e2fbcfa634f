/*
 * Static helpers that store already-built dependencies into five fields of a
 * CollectRewardsActivity: an offers adapter, a CustomTabsWarmer, a GlobalErrorDisplayHelper, a
 * GlobalErrorHandlerFactory and a view model factory creator. Each method writes exactly one
 * field, so they may run in any order, and no argument is checked.
 */
package uk.co.brilevia.costa.costa.features.offers.collect;

import customtabs.CustomTabsWarmer;

import globalerror.GlobalErrorDisplayHelper;
import app.errors.GlobalErrorHandlerFactory;

import uk.co.renmerex.offersmodule.offers.YourOffersItemAdapter;

public final class CollectRewardsActivityMembersInjector {
  /**
   * The adapter reference is stored as given, so the activity shares that one instance with
   * whoever supplied it.
   */
  public static void injectOffers(CollectRewardsActivity instance,
      YourOffersItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSession(CollectRewardsActivity instance,
      CustomTabsWarmer chromeCustomTabSetup) {
    instance.chromeCustomTabSetup = chromeCustomTabSetup;
  }

  public static void injectRewardsTracker(CollectRewardsActivity instance,
      GlobalErrorDisplayHelper globalErrorDisplayHelper) {
    instance.globalErrorDisplayHelper = globalErrorDisplayHelper;
  }

  public static void injectCollectFlow(CollectRewardsActivity instance,
      GlobalErrorHandlerFactory globalErrorHandlerFactory) {
    instance.globalErrorHandlerFactory = globalErrorHandlerFactory;
  }

  public static void injectFlowFactory(CollectRewardsActivity instance,
      CollectRewardsViewModelFactory.CollectRewardsViewModelFactoryCreator viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
