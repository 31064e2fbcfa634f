/*
 * Binds CollectStoreState to the result of AppModule.provideOttStorage applied to an
 * InMemoryCollectStoreState from the provider, with the result checked for null.
 */
package app.inject;

import app.di.prefs.CollectStoreState;
import app.di.prefs.InMemoryCollectStoreState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectStoreStateFactory implements Factory<CollectStoreState> {
  private final AppModule component;

  private final Provider<InMemoryCollectStoreState> provider;

  public CollectStoreStateFactory(AppModule component, Provider<InMemoryCollectStoreState> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CollectStoreStateFactory create(AppModule component,
      Provider<InMemoryCollectStoreState> provider) {
    return new CollectStoreStateFactory(component, provider);
  }

  public static CollectStoreState provideCollectStoreState(AppModule component,
      InMemoryCollectStoreState store) {
    return Preconditions.checkNotNullFromProvides(component.provideOttStorage(store));
  }

  @Override
  public CollectStoreState get() {
    // Resolving the provider inside get() keeps the in-memory state out of the factory's
    // constructor. Each call repeats both the lookup and the module call.
    return provideCollectStoreState(component, provider.get());
  }
}
