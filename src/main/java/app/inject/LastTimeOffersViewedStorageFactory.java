/*
 * Builds LastTimeOffersViewedStorage from OffersScreenTimePrefs through
 * AppModule.provideLastTimeOnOffersScreenStorage. The prefs come from a provider and are read only
 * when get() is called.
 */
package app.inject;

import app.di.prefs.OffersScreenTimePrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.LastTimeOffersViewedStorage;

public final class LastTimeOffersViewedStorageFactory implements Factory<LastTimeOffersViewedStorage> {
  private final AppModule component;

  private final Provider<OffersScreenTimePrefs> provider;

  public LastTimeOffersViewedStorageFactory(AppModule component, Provider<OffersScreenTimePrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static LastTimeOffersViewedStorageFactory create(AppModule component,
      Provider<OffersScreenTimePrefs> provider) {
    return new LastTimeOffersViewedStorageFactory(component, provider);
  }

  public static LastTimeOffersViewedStorage provideLastTimeOffersViewedStorage(AppModule component,
      OffersScreenTimePrefs prefs) {
    // A null from the module is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(component.provideLastTimeOnOffersScreenStorage(prefs));
  }

  @Override
  public LastTimeOffersViewedStorage get() {
    // Results are not cached, so each call goes to the module again.
    return provideLastTimeOffersViewedStorage(component, provider.get());
  }
}
