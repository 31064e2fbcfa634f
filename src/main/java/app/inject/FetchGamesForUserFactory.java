/*
 * Supplies a UseCase produced by AppModule.provideFetchGamesForUser from a SyncActiveGamesUseCase,
 * which is obtained from the provider on each get().
 */
package app.inject;

import app.di.orders.SyncActiveGamesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.loyalty7.UseCase;
import javax.inject.Provider;

public final class FetchGamesForUserFactory implements Factory<UseCase> {
  private final AppModule component;

  private final Provider<SyncActiveGamesUseCase> provider;

  public FetchGamesForUserFactory(AppModule component, Provider<SyncActiveGamesUseCase> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static FetchGamesForUserFactory create(AppModule component,
      Provider<SyncActiveGamesUseCase> provider) {
    return new FetchGamesForUserFactory(component, provider);
  }

  public static UseCase provideFetchGamesForUser(AppModule component, SyncActiveGamesUseCase useCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(component.provideFetchGamesForUser(useCase));
  }

  @Override
  public UseCase get() {
    // Nothing is cached between calls, so repeated get() calls repeat both the provider lookup and
    // the module call.
    return provideFetchGamesForUser(component, provider.get());
  }
}
