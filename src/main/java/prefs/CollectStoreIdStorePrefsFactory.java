/*
 * Dagger Factory that builds a new CollectStoreIdStorePrefs on each get. It takes the
 * SharedPreferences its provider returns at that moment and passes them to the constructor through
 * newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.CollectStoreIdStorePrefs;

public final class CollectStoreIdStorePrefsFactory implements Factory<CollectStoreIdStorePrefs> {

  private final Provider<SharedPreferences> provider;

  public CollectStoreIdStorePrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static CollectStoreIdStorePrefsFactory create(final Provider<SharedPreferences> provider) {
    return new CollectStoreIdStorePrefsFactory(provider);
  }

  /**
   * Static, so it can be used without a factory instance.
   */
  public static CollectStoreIdStorePrefs newInstance(final SharedPreferences preferences) {
    return new CollectStoreIdStorePrefs(preferences);
  }

  @Override
  public CollectStoreIdStorePrefs get() {
    return newInstance(provider.get());
  }
}
