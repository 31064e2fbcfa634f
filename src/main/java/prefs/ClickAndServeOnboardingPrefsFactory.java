/*
 * Dagger Factory for ClickAndServeOnboardingPrefs. get fetches SharedPreferences from the provider
 * on every call and wraps them in a freshly constructed object through newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.ClickAndServeOnboardingPrefs;

public final class ClickAndServeOnboardingPrefsFactory implements Factory<ClickAndServeOnboardingPrefs> {

  private final Provider<SharedPreferences> provider;

  public ClickAndServeOnboardingPrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static ClickAndServeOnboardingPrefsFactory create(final Provider<SharedPreferences> provider) {
    return new ClickAndServeOnboardingPrefsFactory(provider);
  }

  /**
   * Static, so preferences already available can be wrapped without creating a factory.
   */
  public static ClickAndServeOnboardingPrefs newInstance(final SharedPreferences preferences) {
    return new ClickAndServeOnboardingPrefs(preferences);
  }

  @Override
  public ClickAndServeOnboardingPrefs get() {
    return newInstance(provider.get());
  }
}
