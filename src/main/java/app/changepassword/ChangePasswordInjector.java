/*
 * Static helpers that assign dependencies straight into fields of a ChangePasswordActivity, one
 * field per method. There is no null check, so a null argument is stored as given. The fields hold
 * nothing until these helpers run.
 */
package app.changepassword;

import androidx.lifecycle.ViewModelProvider;

import smartlock.SmartLock;

import errors2.GlobalErrorDisplayHelper;
import errors2.GlobalErrorHandler;

import uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordActivity;

public final class ChangePasswordInjector {

  public static void injectDispatcher(
      ChangePasswordActivity instance, GlobalErrorDisplayHelper dispatcher) {
    // The dispatcher argument is stored in the globalErrorDisplayHelper field; the parameter name
    // and the field name differ.
    instance.globalErrorDisplayHelper = dispatcher;
  }

  public static void injectGlobalErrorHandler(
      ChangePasswordActivity instance, GlobalErrorHandler globalErrorHandler) {
    instance.globalErrorHandler = globalErrorHandler;
  }

  public static void injectSmartLock(ChangePasswordActivity instance, SmartLock smartLock) {
    instance.smartLock = smartLock;
  }

  public static void injectViewModelFactory(
      ChangePasswordActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
