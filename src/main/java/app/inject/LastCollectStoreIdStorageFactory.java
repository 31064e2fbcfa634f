/*
 * Provides LastCollectStoreIdStorage from CollectStoreIdStorePrefs via
 * AppModule.provideLastCollectStoreIdStorage. ClearableFactory takes the same prefs type for its
 * own module method.
 */
package app.inject;

import app.di.prefs.CollectStoreIdStorePrefs;
import app.di.prefs.LastCollectStoreIdStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LastCollectStoreIdStorageFactory implements Factory<LastCollectStoreIdStorage> {
  private final AppModule component;

  private final Provider<CollectStoreIdStorePrefs> provider;

  public LastCollectStoreIdStorageFactory(AppModule component, Provider<CollectStoreIdStorePrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static LastCollectStoreIdStorageFactory create(AppModule component,
      Provider<CollectStoreIdStorePrefs> provider) {
    return new LastCollectStoreIdStorageFactory(component, provider);
  }

  public static LastCollectStoreIdStorage provideLastCollectStoreIdStorage(AppModule component,
      CollectStoreIdStorePrefs prefs) {
    // A null result from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.provideLastCollectStoreIdStorage(prefs));
  }

  @Override
  public LastCollectStoreIdStorage get() {
    // The prefs are looked up on each call, not stored, so the factory holds only the module and
    // the provider.
    return provideLastCollectStoreIdStorage(component, provider.get());
  }
}
