/*
 * Dagger Factory that makes a new PreferenceCache per get. It wraps the SharedPreferences its
 * provider returns at that call.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceCacheFactory implements Factory<PreferenceCache> {

  private final Provider<SharedPreferences> provider;

  public PreferenceCacheFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static PreferenceCacheFactory create(final Provider<SharedPreferences> provider) {
    return new PreferenceCacheFactory(provider);
  }

  /**
   * Static, usable without a factory instance.
   */
  public static PreferenceCache newInstance(final SharedPreferences preferences) {
    return new PreferenceCache(preferences);
  }

  @Override
  public PreferenceCache get() {
    return newInstance(provider.get());
  }
}
