/*
 * Dagger Factory for LoyaltyStorePrefs. get pulls SharedPreferences from the provider on every
 * call and passes them to newInstance, yielding a new object each time.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.LoyaltyStorePrefs;

public final class LoyaltyStorePrefsFactory implements Factory<LoyaltyStorePrefs> {

  private final Provider<SharedPreferences> provider;

  public LoyaltyStorePrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static LoyaltyStorePrefsFactory create(final Provider<SharedPreferences> provider) {
    return new LoyaltyStorePrefsFactory(provider);
  }

  /**
   * Static, so preferences already available can be wrapped directly.
   */
  public static LoyaltyStorePrefs newInstance(final SharedPreferences preferences) {
    return new LoyaltyStorePrefs(preferences);
  }

  @Override
  public LoyaltyStorePrefs get() {
    return newInstance(provider.get());
  }
}
