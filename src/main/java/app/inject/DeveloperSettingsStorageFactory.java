/*
 * Maps FeatureFlagPreferences, taken from its provider, to a DeveloperSettingsStorage via
 * AppModule.provideDeveloperSettingsStorage. The static method can be called without a factory
 * instance.
 */
package app.inject;

import app.di.prefs.FeatureFlagPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.DeveloperSettingsStorage;

public final class DeveloperSettingsStorageFactory implements Factory<DeveloperSettingsStorage> {
  private final AppModule component;

  private final Provider<FeatureFlagPreferences> provider;

  public DeveloperSettingsStorageFactory(AppModule component, Provider<FeatureFlagPreferences> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static DeveloperSettingsStorageFactory create(AppModule component,
      Provider<FeatureFlagPreferences> provider) {
    return new DeveloperSettingsStorageFactory(component, provider);
  }

  public static DeveloperSettingsStorage provideDeveloperSettingsStorage(AppModule component,
      FeatureFlagPreferences prefs) {
    // A null from the module is rejected with a NullPointerException, so a null storage is never
    // returned.
    return Preconditions.checkNotNullFromProvides(component.provideDeveloperSettingsStorage(prefs));
  }

  @Override
  public DeveloperSettingsStorage get() {
    // Each call draws the preferences from the provider and calls the module again.
    return provideDeveloperSettingsStorage(component, provider.get());
  }
}
