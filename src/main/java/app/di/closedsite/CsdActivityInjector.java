/*
 * Member-injection helper that assigns a ViewModelProvider.Factory to a CsdActivity's
 * viewModelFactory field.
 */
package app.di.closedsite;

import androidx.lifecycle.ViewModelProvider;

import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdActivity;

public final class CsdActivityInjector {
  public static void injectViewModelFactory(CsdActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
