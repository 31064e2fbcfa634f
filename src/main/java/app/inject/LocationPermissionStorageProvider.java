package app.inject;

import app.di.prefs.LocationPermissionPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.LocalStorage;

/**
 * Dagger factory for LocalStorage, built by AppModule from LocationPermissionPrefs.
 */
public final class LocationPermissionStorageProvider implements Factory<LocalStorage> {
  private final AppModule module;

  private final Provider<LocationPermissionPrefs> provider;

  public LocationPermissionStorageProvider(AppModule module, Provider<LocationPermissionPrefs> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocationPermissionStorageProvider create(AppModule module, Provider<LocationPermissionPrefs> provider) {
    return new LocationPermissionStorageProvider(module, provider);
  }

  /**
   * Throws NullPointerException if the module returns null, so injection never receives a null
   * LocalStorage.
   */
  public static LocalStorage provide(AppModule module, LocationPermissionPrefs locationPermissionPrefs) {
    return Preconditions.checkNotNullFromProvides(module.provideHasDeniedLocationPermissionStorage(locationPermissionPrefs));
  }

  @Override
  public LocalStorage get() {
    // Nothing is cached here; every call goes through the module again.
    return provide(module, provider.get());
  }
}
