/*
 * Dagger Factory that makes a new StatusPrefs per get. It wraps the SharedPreferences returned by
 * its provider at that call.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusPrefsFactory implements Factory<StatusPrefs> {

  private final Provider<SharedPreferences> provider;

  public StatusPrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static StatusPrefsFactory create(final Provider<SharedPreferences> provider) {
    return new StatusPrefsFactory(provider);
  }

  /**
   * Static entry point for preferences already in hand.
   */
  public static StatusPrefs newInstance(final SharedPreferences preferences) {
    return new StatusPrefs(preferences);
  }

  @Override
  public StatusPrefs get() {
    return newInstance(provider.get());
  }
}
