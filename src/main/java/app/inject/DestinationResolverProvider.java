/*
 * Exposes a DestinationResolver that AppModule.provideGetDeepLinkRouteUseCase creates from the
 * StartDestinationResolver the held Provider supplies. The Factory keeps no instance: each get()
 * resolves the input and calls the module again, so any sharing is up to the module or component.
 */
package app.inject;

import app.navigation.StartDestinationResolver;
import app.splash.DestinationResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DestinationResolverProvider implements Factory<DestinationResolver> {
  private final AppModule module;

  private final Provider<StartDestinationResolver> provider;

  public DestinationResolverProvider(AppModule module, Provider<StartDestinationResolver> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DestinationResolverProvider create(AppModule module, Provider<StartDestinationResolver> provider) {
    return new DestinationResolverProvider(module, provider);
  }

  public static DestinationResolver provide(AppModule module, StartDestinationResolver startDestinationResolver) {
    // A null return fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetDeepLinkRouteUseCase(startDestinationResolver));
  }

  @Override
  public DestinationResolver get() {
    return provide(module, provider.get());
  }
}
