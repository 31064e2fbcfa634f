/*
 * Exposes the module's ExecutorService as a Dagger binding; each get() calls provideExecutor()
 * again, so whether callers share one executor is up to the module.
 */
package app.di4;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory implements dagger.internal.Factory<ExecutorService> {
    /**
     * Fixed at construction and consulted on every request.
     */
    private final ExpressModule module;

    public ExecutorServiceFactory(ExpressModule module) {
        this.module = module;
    }

    @Override
    public ExecutorService get() {
        return provideExecutorService(module);
    }

    public static ExecutorService provideExecutorService(ExpressModule module) {
        // The executor comes straight from the module through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideExecutor());
    }
}
