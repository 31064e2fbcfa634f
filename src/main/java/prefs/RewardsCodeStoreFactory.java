/*
 * Dagger Factory for RewardsCodeStore. Each get asks its provider for SharedPreferences and wraps
 * them in a newly constructed store through newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.RewardsCodeStore;

public final class RewardsCodeStoreFactory implements Factory<RewardsCodeStore> {

  private final Provider<SharedPreferences> provider;

  public RewardsCodeStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static RewardsCodeStoreFactory create(final Provider<SharedPreferences> provider) {
    return new RewardsCodeStoreFactory(provider);
  }

  /**
   * Static, usable with preferences already in hand.
   */
  public static RewardsCodeStore newInstance(final SharedPreferences preferences) {
    return new RewardsCodeStore(preferences);
  }

  @Override
  public RewardsCodeStore get() {
    return newInstance(provider.get());
  }
}
