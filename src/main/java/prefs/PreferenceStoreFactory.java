/*
 * Dagger Factory that makes a new PreferenceStore per get. It wraps the SharedPreferences fetched
 * from its provider each time.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {

  private final Provider<SharedPreferences> provider;

  public PreferenceStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static PreferenceStoreFactory create(final Provider<SharedPreferences> provider) {
    return new PreferenceStoreFactory(provider);
  }

  /**
   * Static entry point for preferences already in hand.
   */
  public static PreferenceStore newInstance(final SharedPreferences preferences) {
    return new PreferenceStore(preferences);
  }

  @Override
  public PreferenceStore get() {
    return newInstance(provider.get());
  }
}
