package app.contactless2;

import androidx.lifecycle.u0_2;

import customtabs.CustomTabsWarmer;

import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter;

import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuFragment;

/**
 * Field injectors for ContactlessMenuFragment: adapter, custom tabs warmer, and view model
 * factory.
 */
public final class ContactlessMenuInjector {
  public static void injectPresenter(ContactlessMenuFragment instance,
      ContactlessMenuAdapter presenter) {
    instance.adapter = presenter;
  }

  public static void injectTracker(ContactlessMenuFragment instance, CustomTabsWarmer tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(ContactlessMenuFragment instance,
      u0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
