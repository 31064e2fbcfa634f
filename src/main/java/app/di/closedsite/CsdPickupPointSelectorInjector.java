/*
 * Static member-injection helpers for CsdPickupPointSelectorFragment. Each method assigns one
 * object to one field of the fragment: the list adapter, the error display helper, the error
 * handler, the error handler factory and the ViewModel factory.
 */
package app.di.closedsite;

import androidx.lifecycle.ViewModelProvider;

import app.errors.GlobalErrorDisplayHelper;

import app.errors.GlobalErrorHandler;

import app.errors.GlobalErrorHandlerFactory;

import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorAdapter;

import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorFragment;

public final class CsdPickupPointSelectorInjector {
  /**
   * Despite the method name, this sets the fragment's adapter field.
   */
  public static void injectPresenter(CsdPickupPointSelectorFragment instance,
      CsdPickupPointSelectorAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Sets globalErrorDisplayHelper, whatever the method name suggests.
   */
  public static void injectRouter(CsdPickupPointSelectorFragment instance,
      GlobalErrorDisplayHelper globalErrorDisplayHelper) {
    instance.globalErrorDisplayHelper = globalErrorDisplayHelper;
  }

  /**
   * Assigns the fragment's globalErrorHandler.
   */
  public static void injectTracker(CsdPickupPointSelectorFragment instance,
      GlobalErrorHandler globalErrorHandler) {
    instance.globalErrorHandler = globalErrorHandler;
  }

  /**
   * Assigns globalErrorHandlerFactory on the fragment.
   */
  public static void injectStore(CsdPickupPointSelectorFragment instance,
      GlobalErrorHandlerFactory globalErrorHandlerFactory) {
    instance.globalErrorHandlerFactory = globalErrorHandlerFactory;
  }

  public static void injectViewModelFactory(CsdPickupPointSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
