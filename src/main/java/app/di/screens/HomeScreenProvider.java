/*
 * Dagger factory for HomeNavigator. Each get() fetches the home activity, a NavController and a
 * NavigationIntentFactory from its providers. It passes them, in that order, to a new
 * HomeNavigator.
 */
package app.di.screens;

import uk.co.brilevia.costa.costa.features.home.HomeActivity;

import dagger.internal.Factory;

import counter.NavigationIntentFactory;

import javax.inject.Provider;

public final class HomeScreenProvider implements Factory<HomeNavigator> {
  private final Provider<HomeActivity> activityProvider;

  private final Provider<androidx.navigation.NavController> sessionProvider;

  private final Provider<NavigationIntentFactory> serviceProvider;

  public HomeScreenProvider(Provider<HomeActivity> activityProvider,
      Provider<androidx.navigation.NavController> sessionProvider,
      Provider<NavigationIntentFactory> serviceProvider) {
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeNavigator get() {
    // A new navigator is made on every call, holding whatever the three providers return for that
    // call.
    return provide(activityProvider.get(), sessionProvider.get(), serviceProvider.get());
  }

  public static HomeScreenProvider create(Provider<HomeActivity> activityProvider,
      Provider<androidx.navigation.NavController> sessionProvider,
      Provider<NavigationIntentFactory> serviceProvider) {
    return new HomeScreenProvider(activityProvider, sessionProvider, serviceProvider);
  }

  /**
   * Static form used when the three dependencies are already resolved. It performs no null checks.
   */
  public static HomeNavigator provide(HomeActivity activity, androidx.navigation.NavController navController,
      NavigationIntentFactory notificationRouteIntentFactory) {
    return new HomeNavigator(activity, navController, notificationRouteIntentFactory);
  }
}
