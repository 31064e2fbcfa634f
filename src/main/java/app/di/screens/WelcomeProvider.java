/*
 * Dagger factory that makes a new WelcomeNavigator on every get(), using the welcome activity
 * taken from its provider. The static provide does the same for an activity already at hand.
 */
package app.di.screens;

import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeProvider implements Factory<WelcomeNavigator> {
  private final Provider<WelcomeActivity> activityProvider;

  public WelcomeProvider(Provider<WelcomeActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WelcomeNavigator get() {
    return provide(activityProvider.get());
  }

  public static WelcomeProvider create(Provider<WelcomeActivity> activityProvider) {
    return new WelcomeProvider(activityProvider);
  }

  public static WelcomeNavigator provide(WelcomeActivity activity) {
    return new WelcomeNavigator(activity);
  }
}
