/*
 * Dagger factory for SettingsNavigator. get() builds the navigator from the home activity, a
 * StringProvider, an analytics tracker and a String, then sets its selected tab from a fifth
 * provider. The tab is set as a field after construction, so only navigators made through get()
 * receive it. The static provide leaves the tab at whatever the constructor gives.
 */
package app.di.screens;

import uk.co.brilevia.costa.costa.features.home.HomeActivity;

import analytics.CompositeAnalyticsTracker;

import app.resources2.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileScreenProvider implements Factory<SettingsNavigator> {
  private final Provider<HomeActivity> activityProvider;

  private final Provider<StringProvider> clientProvider;

  private final Provider<CompositeAnalyticsTracker> configProvider;

  private final Provider<String> nameProvider;

  private final Provider<Integer> styleProvider;

  public ProfileScreenProvider(Provider<HomeActivity> activityProvider,
      Provider<StringProvider> clientProvider, Provider<CompositeAnalyticsTracker> configProvider,
      Provider<String> nameProvider, Provider<Integer> styleProvider) {
    this.activityProvider = activityProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.nameProvider = nameProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public SettingsNavigator get() {
    SettingsNavigator instance = provide(activityProvider.get(), clientProvider.get(), configProvider.get(), nameProvider.get());
    // Unboxing the Integer from styleProvider to int throws NullPointerException if that provider
    // returns null.
    StyleInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static ProfileScreenProvider create(Provider<HomeActivity> activityProvider,
      Provider<StringProvider> clientProvider,
      Provider<CompositeAnalyticsTracker> configProvider, Provider<String> nameProvider,
      Provider<Integer> styleProvider) {
    return new ProfileScreenProvider(activityProvider, clientProvider, configProvider, nameProvider, styleProvider);
  }

  /**
   * Parameter order follows the SettingsNavigator constructor, with the String passed as the
   * fourth argument. This path does not set the selected tab.
   */
  public static SettingsNavigator provide(HomeActivity activity, StringProvider navController,
      CompositeAnalyticsTracker compositeAnalyticsTracker, String childFragment) {
    return new SettingsNavigator(activity, navController, compositeAnalyticsTracker, childFragment);
  }
}
