/*
 * Provides the BrarevelOverviewStore binding. The prefs come from a Provider, so they are resolved
 * only when get() runs, not when the factory is built.
 */
package app.inject;

import app.di.prefs.BrarevelOverviewStore;
import app.di.prefs.BrarevelOverviewStorePrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BrarevelOverviewStore by passing BrarevelOverviewStorePrefs into
 * AppModule.provideShouldShowBrarevelOverview.
 */
public final class BrarevelOverviewStoreFactory implements Factory<BrarevelOverviewStore> {
  private final AppModule component;

  private final Provider<BrarevelOverviewStorePrefs> provider;

  public BrarevelOverviewStoreFactory(AppModule component, Provider<BrarevelOverviewStorePrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static BrarevelOverviewStoreFactory create(AppModule component,
      Provider<BrarevelOverviewStorePrefs> provider) {
    return new BrarevelOverviewStoreFactory(component, provider);
  }

  public static BrarevelOverviewStore provideBrarevelOverviewStore(AppModule component,
      BrarevelOverviewStorePrefs prefs) {
    // Throws a NullPointerException when the module returns null, so injection of this store
    // through this factory never receives null.
    return Preconditions.checkNotNullFromProvides(component.provideShouldShowBrarevelOverview(prefs));
  }

  @Override
  public BrarevelOverviewStore get() {
    // A new module call happens on every get(), and this class does not reuse earlier results.
    return provideBrarevelOverviewStore(component, provider.get());
  }
}
