/*
 * Dagger Factory for CollectPreOrderOnboardingPrefs. Each get pulls SharedPreferences from its
 * provider and hands them to newInstance, producing a new instance per call.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.CollectPreOrderOnboardingPrefs;

public final class CollectPreOrderOnboardingPrefsFactory implements Factory<CollectPreOrderOnboardingPrefs> {

  private final Provider<SharedPreferences> provider;

  public CollectPreOrderOnboardingPrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static CollectPreOrderOnboardingPrefsFactory create(final Provider<SharedPreferences> provider) {
    return new CollectPreOrderOnboardingPrefsFactory(provider);
  }

  /**
   * Static entry point for building the object from preferences the caller already holds.
   */
  public static CollectPreOrderOnboardingPrefs newInstance(final SharedPreferences preferences) {
    return new CollectPreOrderOnboardingPrefs(preferences);
  }

  @Override
  public CollectPreOrderOnboardingPrefs get() {
    return newInstance(provider.get());
  }
}
