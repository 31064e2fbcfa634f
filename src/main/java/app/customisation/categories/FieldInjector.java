/*
 * Static setters that write the adapter, the custom-tabs warmer and the view-model factory
 * directly into a CategoryMenuFragment's fields. Each call replaces whatever value the field
 * already held.
 */
package app.customisation.categories;

import customtabs.CustomTabsWarmer;

public final class FieldInjector {
  public static void setListener(CategoryMenuFragment instance, MenuItemAdapter listener) {
    instance.adapter = listener;
  }

  public static void setErrorHandler(CategoryMenuFragment instance,
      CustomTabsWarmer chromeCustomTabSetup) {
    instance.chromeCustomTabSetup = chromeCustomTabSetup;
  }

  public static void setFactory(CategoryMenuFragment instance,
      MenuViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
