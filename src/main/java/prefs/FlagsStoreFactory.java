/*
 * Dagger Factory that makes a new FlagsStore per get. It wraps whatever SharedPreferences the
 * provider returns at that call.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlagsStoreFactory implements Factory<FlagsStore> {

  private final Provider<SharedPreferences> provider;

  public FlagsStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static FlagsStoreFactory create(final Provider<SharedPreferences> provider) {
    return new FlagsStoreFactory(provider);
  }

  /**
   * Static, usable without creating a factory.
   */
  public static FlagsStore newInstance(final SharedPreferences preferences) {
    return new FlagsStore(preferences);
  }

  @Override
  public FlagsStore get() {
    return newInstance(provider.get());
  }
}
