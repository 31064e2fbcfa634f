/*
 * Static helpers that store seven already-built dependencies into fields of a PlacedOrderActivity:
 * a CustomTabsWarmer, an OrderRepository, a GlobalErrorDisplayHelper, a CartItemsAdapter.Factory,
 * a PluralStringFormatter, a RequestReviewPromptHandler and a DeviceModule.Factory. Each method
 * writes exactly one field and checks nothing, so the calls do not depend on one another or on
 * their order. A null argument simply leaves its field null.
 */
package uk.co.brilevia.costa.costa.features.placedorder;

import customtabs.CustomTabsWarmer;

import device.DeviceModule;

import formatting.PluralStringFormatter;

import globalerror.GlobalErrorDisplayHelper;

import orders.OrderRepository;

import reviewprompt.RequestReviewPromptHandler;

public final class PlacedOrderActivityMembersInjector {
  public static void injectSession(PlacedOrderActivity instance,
      CustomTabsWarmer customTabsWarmer) {
    instance.customTabsWarmer = customTabsWarmer;
  }

  /**
   * The repository reference is shared with its supplier, not copied.
   */
  public static void injectOrderRepository(PlacedOrderActivity instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectPriceFormatter(PlacedOrderActivity instance,
      GlobalErrorDisplayHelper globalErrorDisplayHelper) {
    instance.globalErrorDisplayHelper = globalErrorDisplayHelper;
  }

  public static void injectCheckoutFlow(PlacedOrderActivity instance,
      CartItemsAdapter.Factory checkoutFlow) {
    instance.checkoutFlow = checkoutFlow;
  }

  public static void injectAnalytics(PlacedOrderActivity instance,
      PluralStringFormatter pluralStringFormatter) {
    instance.pluralStringFormatter = pluralStringFormatter;
  }

  public static void injectLoyaltyService(PlacedOrderActivity instance,
      RequestReviewPromptHandler requestReviewPromptHandler) {
    instance.requestReviewPromptHandler = requestReviewPromptHandler;
  }

  public static void injectDeviceService(PlacedOrderActivity instance,
      DeviceModule.Factory deviceService) {
    instance.deviceService = deviceService;
  }
}
