/*
 * Dagger factory that makes a new SplashNavigator on every get(), using the splash activity taken
 * from its provider. The static provide does the same for an activity already at hand.
 */
package app.di.screens;

import uk.co.renmerex.welcomemodule.splash.SplashActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashProvider implements Factory<SplashNavigator> {
  private final Provider<SplashActivity> activityProvider;

  public SplashProvider(Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashNavigator get() {
    return provide(activityProvider.get());
  }

  public static SplashProvider create(Provider<SplashActivity> activityProvider) {
    return new SplashProvider(activityProvider);
  }

  public static SplashNavigator provide(SplashActivity activity) {
    return new SplashNavigator(activity);
  }
}
