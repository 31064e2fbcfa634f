/*
 * Dagger Factory for OffersScreenTimePrefs. Each get fetches SharedPreferences from its provider
 * and hands them to newInstance, which constructs a new object every time.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.OffersScreenTimePrefs;

public final class OffersScreenTimePrefsFactory implements Factory<OffersScreenTimePrefs> {

  private final Provider<SharedPreferences> provider;

  public OffersScreenTimePrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static OffersScreenTimePrefsFactory create(final Provider<SharedPreferences> provider) {
    return new OffersScreenTimePrefsFactory(provider);
  }

  /**
   * Static, so it can build the object from preferences already in hand.
   */
  public static OffersScreenTimePrefs newInstance(final SharedPreferences preferences) {
    return new OffersScreenTimePrefs(preferences);
  }

  @Override
  public OffersScreenTimePrefs get() {
    return newInstance(provider.get());
  }
}
