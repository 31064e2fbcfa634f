/*
 * Static helpers that write the error display helper and the view model factory straight into
 * ContactlessErrorFragment's fields. Each must run before the fragment reads that field, or the
 * field is still unset.
 */
package app.contactless2;

import androidx.lifecycle.ViewModelProvider;

import app.errors.GlobalErrorDisplayHelper;

import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessErrorFragment;

public final class ContactlessErrorInjector {
  public static void injectPresenter(ContactlessErrorFragment instance,
      GlobalErrorDisplayHelper presenter) {
    instance.globalErrorDisplayHelper = presenter;
  }

  public static void injectViewModelFactory(ContactlessErrorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
