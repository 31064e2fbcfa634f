/*
 * Binds the CoroutineContextProvider interface by passing the CoroutineContextProviderImpl from
 * the upstream Provider into AppModule.provideCoroutineContextProvider. This Factory does no
 * caching, so whether callers share one instance depends on the Provider and module it is built
 * with.
 */
package app.inject;

import app.coroutines.CoroutineContextProvider;
import app.coroutines.CoroutineContextProviderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final AppModule module;

  private final Provider<CoroutineContextProviderImpl> provider;

  public CoroutineContextProviderFactory(AppModule module, Provider<CoroutineContextProviderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoroutineContextProviderFactory create(AppModule module, Provider<CoroutineContextProviderImpl> provider) {
    return new CoroutineContextProviderFactory(module, provider);
  }

  public static CoroutineContextProvider provide(AppModule module, CoroutineContextProviderImpl coroutineDispatchers) {
    // Throws NullPointerException if the module returns null; otherwise the module's result is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideCoroutineContextProvider(coroutineDispatchers));
  }

  @Override
  public CoroutineContextProvider get() {
    return provide(module, provider.get());
  }
}
