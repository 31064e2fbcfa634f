/*
 * Obtains a DeepLinkResolver by passing the DeepLinkResolverImpl from the held Provider to
 * AppModule.provideMapper. get() and the static provide give the same result, and the static form
 * serves callers that already hold the implementation.
 */
package app.inject;

import app.mapping2.DeepLinkResolverImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.converter.DeepLinkResolver;
import javax.inject.Provider;

public final class DeepLinkResolverProvider implements Factory<DeepLinkResolver> {
  private final AppModule module;

  private final Provider<DeepLinkResolverImpl> provider;

  public DeepLinkResolverProvider(AppModule module, Provider<DeepLinkResolverImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DeepLinkResolverProvider create(AppModule module, Provider<DeepLinkResolverImpl> provider) {
    return new DeepLinkResolverProvider(module, provider);
  }

  public static DeepLinkResolver provide(AppModule module, DeepLinkResolverImpl deepLinkResolverImpl) {
    // A null from provideMapper raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideMapper(deepLinkResolverImpl));
  }

  @Override
  public DeepLinkResolver get() {
    return provide(module, provider.get());
  }
}
