/*
 * Dagger Factory for BrarevelOverviewStorePrefs. Each get asks its provider for SharedPreferences
 * and passes them to newInstance, which constructs a new store every time.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.BrarevelOverviewStorePrefs;

public final class BrarevelOverviewStorePrefsFactory implements Factory<BrarevelOverviewStorePrefs> {

  private final Provider<SharedPreferences> provider;

  public BrarevelOverviewStorePrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static BrarevelOverviewStorePrefsFactory create(final Provider<SharedPreferences> provider) {
    return new BrarevelOverviewStorePrefsFactory(provider);
  }

  /**
   * Static entry point that builds the store from given preferences, bypassing the provider.
   */
  public static BrarevelOverviewStorePrefs newInstance(final SharedPreferences preferences) {
    return new BrarevelOverviewStorePrefs(preferences);
  }

  @Override
  public BrarevelOverviewStorePrefs get() {
    return newInstance(provider.get());
  }
}
