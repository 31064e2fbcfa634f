/*
 * Dagger Factory that builds a new SavedValuesStore on each get. It wraps the SharedPreferences
 * its provider returns at that call.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SavedValuesStoreFactory implements Factory<SavedValuesStore> {

  private final Provider<SharedPreferences> provider;

  public SavedValuesStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static SavedValuesStoreFactory create(final Provider<SharedPreferences> provider) {
    return new SavedValuesStoreFactory(provider);
  }

  /**
   * Static entry point usable without a factory instance.
   */
  public static SavedValuesStore newInstance(final SharedPreferences preferences) {
    return new SavedValuesStore(preferences);
  }

  @Override
  public SavedValuesStore get() {
    return newInstance(provider.get());
  }
}
