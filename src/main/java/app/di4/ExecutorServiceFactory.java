package app.di4;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory implements fl.d_2<ExecutorService> {
    public static ExecutorService provideExecutorService(ExpressModule module) {
        // The executor comes straight from the module through fl.g_2.e.
        return fl.g_2.e(module.provideExecutor());
    }
}
