/*
 * Supplies an ExecutableAction that AppModule.provideOfferUseCase makes from the OfferDependencies
 * the held Provider returns. get() fetches the dependencies first and then defers to the static
 * provide, which refuses a null result.
 */
package app.inject;

import app.action.ExecutableAction;
import app.di.basket.OfferDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExecutableActionProvider implements Factory<ExecutableAction> {
  private final AppModule module;

  private final Provider<OfferDependencies> provider;

  public ExecutableActionProvider(AppModule module, Provider<OfferDependencies> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ExecutableActionProvider create(AppModule module, Provider<OfferDependencies> provider) {
    return new ExecutableActionProvider(module, provider);
  }

  public static ExecutableAction provide(AppModule module, OfferDependencies offerDependencies) {
    // Throws NullPointerException when the module returns null, which keeps nulls out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(module.provideOfferUseCase(offerDependencies));
  }

  @Override
  public ExecutableAction get() {
    return provide(module, provider.get());
  }
}
