/*
 * Each get() asks the held Provider for a Context and passes it straight to the module, with
 * nothing cached in between. A null WorkManager is rejected before it reaches callers.
 */
package app.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the androidx.work.WorkManager binding, produced by AppModule.provideWorkManager from a Context.
 */
public final class WorkManagerProvider implements Factory<androidx.work.WorkManager> {
  private final AppModule module;

  /**
   * Source of the Context, queried once per get().
   */
  private final Provider<Context> provider;

  public WorkManagerProvider(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static WorkManagerProvider create(AppModule module, Provider<Context> provider) {
    return new WorkManagerProvider(module, provider);
  }

  public static androidx.work.WorkManager provide(AppModule module, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideWorkManager(context));
  }

  @Override
  public androidx.work.WorkManager get() {
    return provide(module, provider.get());
  }
}
