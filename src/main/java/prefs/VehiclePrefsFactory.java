/*
 * Dagger Factory that makes a new VehiclePrefs per get. It wraps the SharedPreferences its
 * provider returns at that call.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.VehiclePrefs;

public final class VehiclePrefsFactory implements Factory<VehiclePrefs> {

  private final Provider<SharedPreferences> provider;

  public VehiclePrefsFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static VehiclePrefsFactory create(final Provider<SharedPreferences> provider) {
    return new VehiclePrefsFactory(provider);
  }

  /**
   * Static, usable without a factory instance.
   */
  public static VehiclePrefs newInstance(final SharedPreferences preferences) {
    return new VehiclePrefs(preferences);
  }

  @Override
  public VehiclePrefs get() {
    return newInstance(provider.get());
  }
}
