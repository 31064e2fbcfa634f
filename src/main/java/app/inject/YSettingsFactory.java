/*
 * Dagger factory that wraps VehiclePrefs into a Clearable through the module's
 * provideVehicleDataClearable. Each get() resolves the prefs from the provider and asks the module
 * again.
 */
package app.inject;

import app.di.prefs.VehiclePrefs;
import app.store2.Clearable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class YSettingsFactory implements Factory<Clearable> {
  private final AppModule component;

  private final Provider<VehiclePrefs> provider;

  public YSettingsFactory(AppModule component, Provider<VehiclePrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static YSettingsFactory create(AppModule component,
      Provider<VehiclePrefs> provider) {
    return new YSettingsFactory(component, provider);
  }

  public static Clearable provideYSettings(AppModule component,
      VehiclePrefs vehiclePrefs) {
    // Preconditions.checkNotNullFromProvides rejects a null Clearable from the module.
    return Preconditions.checkNotNullFromProvides(component.provideVehicleDataClearable(vehiclePrefs));
  }

  @Override
  public Clearable get() {
    // No instance is kept between calls, so reuse depends on the module and the provider's scope.
    return provideYSettings(component, provider.get());
  }
}
