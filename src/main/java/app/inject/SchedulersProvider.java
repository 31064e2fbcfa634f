/*
 * Supplies the Schedulers binding from AppModule.provideSchedulersProvider, passing it the
 * RxSchedulers that the held Provider returns. Each get() repeats that lookup and call.
 */
package app.inject;

import app.schedulers.RxSchedulers;
import app.schedulers.Schedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchedulersProvider implements Factory<Schedulers> {
  private final AppModule module;

  private final Provider<RxSchedulers> provider;

  public SchedulersProvider(AppModule module, Provider<RxSchedulers> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SchedulersProvider create(AppModule module, Provider<RxSchedulers> provider) {
    return new SchedulersProvider(module, provider);
  }

  public static Schedulers provide(AppModule module, RxSchedulers rxSchedulers) {
    // Throws NullPointerException when the module's result is null, so no null Schedulers reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideSchedulersProvider(rxSchedulers));
  }

  @Override
  public Schedulers get() {
    return provide(module, provider.get());
  }
}
