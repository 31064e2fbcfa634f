/*
 * Produces a DeniedLocationPermissionStorage by passing the LocationPermissionPreferences from the
 * held Provider to AppModule.provideHasDeniedLocationPermissionStorage. The instance get() and the
 * static provide share one path, and the static form lets callers that already hold the
 * preferences skip the Provider.
 */
package app.inject;

import app.di.prefs.LocationPermissionPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.DeniedLocationPermissionStorage;

public final class LocationPermissionStorageProvider implements Factory<DeniedLocationPermissionStorage> {
  private final AppModule module;

  /**
   * Asked for a fresh value on each get().
   */
  private final Provider<LocationPermissionPreferences> provider;

  public LocationPermissionStorageProvider(AppModule module, Provider<LocationPermissionPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocationPermissionStorageProvider create(AppModule module, Provider<LocationPermissionPreferences> provider) {
    return new LocationPermissionStorageProvider(module, provider);
  }

  public static DeniedLocationPermissionStorage provide(AppModule module, LocationPermissionPreferences locationPermissionPrefs) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHasDeniedLocationPermissionStorage(locationPermissionPrefs));
  }

  @Override
  public DeniedLocationPermissionStorage get() {
    return provide(module, provider.get());
  }
}
