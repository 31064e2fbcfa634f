/*
 * Supplies a Clearable built by AppModule.provideLastCollectStoreIdClearable from
 * CollectStoreIdStorePrefs. LastCollectStoreIdStorageFactory feeds the same prefs type to its own
 * module method.
 */
package app.inject;

import app.di.prefs.CollectStoreIdStorePrefs;
import app.store2.Clearable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClearableFactory implements Factory<Clearable> {
  private final AppModule component;

  private final Provider<CollectStoreIdStorePrefs> provider;

  public ClearableFactory(AppModule component, Provider<CollectStoreIdStorePrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ClearableFactory create(AppModule component,
      Provider<CollectStoreIdStorePrefs> provider) {
    return new ClearableFactory(component, provider);
  }

  public static Clearable provideClearable(AppModule component, CollectStoreIdStorePrefs prefs) {
    // A null from the module triggers a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(component.provideLastCollectStoreIdClearable(prefs));
  }

  @Override
  public Clearable get() {
    return provideClearable(component, provider.get());
  }
}
