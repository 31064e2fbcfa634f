/*
 * Static setters that write a menu adapter, a custom-tabs warmer and a view model factory directly
 * into ContactlessMenuFragment's fields. They need no order among themselves, but each has to run
 * before the fragment first uses the field it fills.
 */
package app.contactless2;

import androidx.lifecycle.ViewModelProvider;

import customtabs.CustomTabsWarmer;

import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter;

import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuFragment;

public final class ContactlessMenuInjector {
  public static void injectPresenter(ContactlessMenuFragment instance,
      ContactlessMenuAdapter presenter) {
    instance.adapter = presenter;
  }

  public static void injectTracker(ContactlessMenuFragment instance, CustomTabsWarmer tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(ContactlessMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
