/*
 * Static setters write injected values straight into fields of the add-card activity. Each setter
 * assigns one field with no checks, so a null argument is stored as null. They can run in any
 * order because none of them reads another field.
 */
package app.addcard;

import analytics.UxAnalytics;
import androidx.lifecycle.ViewModelProvider;
import app.config.ContentfulConfigs;
import app.config.ServiceUrls;
import errors.GlobalErrorDisplayHelper;
import uk.co.brilevia.costa.costa.features.addcard.WorldpayAddCardActivity;

public final class WorldpayAddCardMembersInjector {
  /**
   * Parameter names differ from the fields they fill: navigator sets baseUrls, cardRepository sets
   * apiConfig, tracker sets uxAnalytics and eventBus sets globalErrorDisplayHelper.
   */
  public static void setNavigator(WorldpayAddCardActivity instance,
      ServiceUrls navigator) {
    // The activity is in another package, so these fields must stay public for the assignments to
    // compile.
    instance.baseUrls = navigator;
  }

  public static void setCardRepository(WorldpayAddCardActivity instance,
      ContentfulConfigs cardRepository) {
    instance.apiConfig = cardRepository;
  }

  public static void setViewModelFactory(WorldpayAddCardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setTracker(WorldpayAddCardActivity instance,
      UxAnalytics tracker) {
    instance.uxAnalytics = tracker;
  }

  public static void setEventBus(WorldpayAddCardActivity instance,
      GlobalErrorDisplayHelper eventBus) {
    instance.globalErrorDisplayHelper = eventBus;
  }
}
