/*
 * Supplies LastSeenDateStore by passing an OrdersCacheTimestampStore from the provider to
 * AppModule.provideSharedPrefsOrdersCacheLastUpdateStorage and checking the result for null.
 */
package app.inject;

import app.di.prefs.LastSeenDateStore;
import app.di.prefs.OrdersCacheTimestampStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LastSeenDateStoreFactory implements Factory<LastSeenDateStore> {
  private final AppModule component;

  private final Provider<OrdersCacheTimestampStore> provider;

  public LastSeenDateStoreFactory(AppModule component, Provider<OrdersCacheTimestampStore> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static LastSeenDateStoreFactory create(AppModule component,
      Provider<OrdersCacheTimestampStore> provider) {
    return new LastSeenDateStoreFactory(component, provider);
  }

  public static LastSeenDateStore provideLastSeenDateStore(AppModule component,
      OrdersCacheTimestampStore store) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideSharedPrefsOrdersCacheLastUpdateStorage(store));
  }

  @Override
  public LastSeenDateStore get() {
    // Each get() resolves the timestamp store again and calls the module again.
    return provideLastSeenDateStore(component, provider.get());
  }
}
