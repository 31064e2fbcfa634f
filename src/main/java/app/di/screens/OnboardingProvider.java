/*
 * Dagger factory that builds a new OnboardingNavigator on every get(). It uses the onboarding
 * activity and a DestinationRouter supplied by its two providers.
 */
package app.di.screens;

import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation2.DestinationRouter;

public final class OnboardingProvider implements Factory<OnboardingNavigator> {
  private final Provider<OnboardingActivity> activityProvider;

  private final Provider<DestinationRouter> presenterProvider;

  public OnboardingProvider(Provider<OnboardingActivity> activityProvider,
      Provider<DestinationRouter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OnboardingNavigator get() {
    // Both providers are queried on each call, so each navigator receives whatever they return for
    // that call.
    return provide(activityProvider.get(), presenterProvider.get());
  }

  public static OnboardingProvider create(Provider<OnboardingActivity> activityProvider,
      Provider<DestinationRouter> presenterProvider) {
    return new OnboardingProvider(activityProvider, presenterProvider);
  }

  /**
   * Static form for callers that already hold both dependencies. It does no null checks.
   */
  public static OnboardingNavigator provide(OnboardingActivity activity,
      DestinationRouter destinationRouter) {
    return new OnboardingNavigator(activity, destinationRouter);
  }
}
