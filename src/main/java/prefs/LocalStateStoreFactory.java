/*
 * Dagger Factory for LocalStateStore. Each get asks its provider for SharedPreferences and
 * constructs a new store around them through newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalStateStoreFactory implements Factory<LocalStateStore> {

  private final Provider<SharedPreferences> provider;

  public LocalStateStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static LocalStateStoreFactory create(final Provider<SharedPreferences> provider) {
    return new LocalStateStoreFactory(provider);
  }

  /**
   * Static entry point that skips the provider.
   */
  public static LocalStateStore newInstance(final SharedPreferences preferences) {
    return new LocalStateStore(preferences);
  }

  @Override
  public LocalStateStore get() {
    return newInstance(provider.get());
  }
}
