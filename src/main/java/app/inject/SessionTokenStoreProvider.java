/*
 * Creates a SessionTokenStore via AppModule.provideVehicleDataStorage from the VehiclePrefs that
 * the upstream Provider supplies. get() fetches the prefs and then defers to the static provide,
 * which checks the result for null.
 */
package app.inject;

import app.di.prefs.SessionTokenStore;
import app.di.prefs.VehiclePrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionTokenStoreProvider implements Factory<SessionTokenStore> {
  private final AppModule module;

  private final Provider<VehiclePrefs> provider;

  public SessionTokenStoreProvider(AppModule module, Provider<VehiclePrefs> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionTokenStoreProvider create(AppModule module, Provider<VehiclePrefs> provider) {
    return new SessionTokenStoreProvider(module, provider);
  }

  public static SessionTokenStore provide(AppModule module, VehiclePrefs vehiclePrefs) {
    // Throws NullPointerException here if provideVehicleDataStorage returns null.
    return Preconditions.checkNotNullFromProvides(module.provideVehicleDataStorage(vehiclePrefs));
  }

  @Override
  public SessionTokenStore get() {
    return provide(module, provider.get());
  }
}
