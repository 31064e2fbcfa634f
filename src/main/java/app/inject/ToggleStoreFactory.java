/*
 * Provides ToggleStore from CsdOverviewPreferences via
 * AppModule.provideSharedPrefsCsdOverviewStorage, pulling the preferences from the provider when
 * get() runs.
 */
package app.inject;

import app.di.prefs.CsdOverviewPreferences;
import app.di.prefs.ToggleStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToggleStoreFactory implements Factory<ToggleStore> {
  private final AppModule component;

  private final Provider<CsdOverviewPreferences> provider;

  public ToggleStoreFactory(AppModule component, Provider<CsdOverviewPreferences> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ToggleStoreFactory create(AppModule component,
      Provider<CsdOverviewPreferences> provider) {
    return new ToggleStoreFactory(component, provider);
  }

  public static ToggleStore provideToggleStore(AppModule component,
      CsdOverviewPreferences prefs) {
    // A null store from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideSharedPrefsCsdOverviewStorage(prefs));
  }

  @Override
  public ToggleStore get() {
    // No instance is cached, so every call rebuilds the store through the module.
    return provideToggleStore(component, provider.get());
  }
}
