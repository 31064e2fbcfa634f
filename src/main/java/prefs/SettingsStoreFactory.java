/*
 * Dagger Factory that makes a new SettingsStore per get. It wraps SharedPreferences fetched from
 * its provider each time.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<SettingsStore> {

  private final Provider<SharedPreferences> provider;

  public SettingsStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static SettingsStoreFactory create(final Provider<SharedPreferences> provider) {
    return new SettingsStoreFactory(provider);
  }

  /**
   * Static, so it bypasses the provider.
   */
  public static SettingsStore newInstance(final SharedPreferences preferences) {
    return new SettingsStore(preferences);
  }

  @Override
  public SettingsStore get() {
    return newInstance(provider.get());
  }
}
