/*
 * Builds an ActionRunner through AppModule.provideGetDashboardObserverUseCase, passing it the
 * DashboardObserver that the held Provider returns. No result is cached, so every get() asks the
 * Provider and the module again.
 */
package app.inject;

import app.dashboard3.DashboardObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import notifications2.ActionRunner;

public final class ActionRunnerProvider implements Factory<ActionRunner> {
  private final AppModule module;

  private final Provider<DashboardObserver> provider;

  public ActionRunnerProvider(AppModule module, Provider<DashboardObserver> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ActionRunnerProvider create(AppModule module, Provider<DashboardObserver> provider) {
    return new ActionRunnerProvider(module, provider);
  }

  /**
   * A null from the module method surfaces as a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static ActionRunner provide(AppModule module, DashboardObserver dashboardObserver) {
    return Preconditions.checkNotNullFromProvides(module.provideGetDashboardObserverUseCase(dashboardObserver));
  }

  @Override
  public ActionRunner get() {
    return provide(module, provider.get());
  }
}
