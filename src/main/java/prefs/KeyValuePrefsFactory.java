/*
 * Dagger Factory that makes a new KeyValuePrefs per get. It wraps the SharedPreferences fetched
 * from its provider each time.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeyValuePrefsFactory implements Factory<KeyValuePrefs> {

  private final Provider<SharedPreferences> provider;

  public KeyValuePrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static KeyValuePrefsFactory create(final Provider<SharedPreferences> provider) {
    return new KeyValuePrefsFactory(provider);
  }

  /**
   * Static, usable with preferences already in hand and no factory instance.
   */
  public static KeyValuePrefs newInstance(final SharedPreferences preferences) {
    return new KeyValuePrefs(preferences);
  }

  @Override
  public KeyValuePrefs get() {
    return newInstance(provider.get());
  }
}
