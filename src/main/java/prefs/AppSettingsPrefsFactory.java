/*
 * Dagger Factory that makes a new AppSettingsPrefs on each get. It wraps the SharedPreferences
 * fetched from its provider at that moment and calls the constructor directly through newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppSettingsPrefsFactory implements Factory<AppSettingsPrefs> {

  private final Provider<SharedPreferences> provider;

  public AppSettingsPrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static AppSettingsPrefsFactory create(final Provider<SharedPreferences> provider) {
    return new AppSettingsPrefsFactory(provider);
  }

  /**
   * Static, so the object can be built from preferences already in hand without a factory
   * instance.
   */
  public static AppSettingsPrefs newInstance(final SharedPreferences preferences) {
    return new AppSettingsPrefs(preferences);
  }

  @Override
  public AppSettingsPrefs get() {
    return newInstance(provider.get());
  }
}
