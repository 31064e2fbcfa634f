/*
 * Derives the Context binding from the Application that the upstream Provider hands out, through
 * AppModule.provideContext, with a non-null check on the result. Nothing is cached, so each get()
 * repeats both lookups.
 */
package app.inject;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Factory<Context> {
  private final AppModule module;

  /**
   * Source of the Application, queried once per get().
   */
  private final Provider<Application> provider;

  public ContextProvider(AppModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContextProvider create(AppModule module, Provider<Application> provider) {
    return new ContextProvider(module, provider);
  }

  public static Context provide(AppModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideContext(application));
  }

  @Override
  public Context get() {
    return provide(module, provider.get());
  }
}
