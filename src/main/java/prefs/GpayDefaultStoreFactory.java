/*
 * Dagger Factory that makes a new GpayDefaultStore on each get. It wraps the SharedPreferences
 * returned by its provider at that call.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GpayDefaultStoreFactory implements Factory<GpayDefaultStore> {

  private final Provider<SharedPreferences> provider;

  public GpayDefaultStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static GpayDefaultStoreFactory create(final Provider<SharedPreferences> provider) {
    return new GpayDefaultStoreFactory(provider);
  }

  /**
   * Static entry point that bypasses the provider.
   */
  public static GpayDefaultStore newInstance(final SharedPreferences preferences) {
    return new GpayDefaultStore(preferences);
  }

  @Override
  public GpayDefaultStore get() {
    return newInstance(provider.get());
  }
}
