package app.threading;

import java.util.concurrent.Executor;

import n5.l_2;

/**
 * Supplies the main-thread executor and the background executor used across the app.
 */
public interface AppExecutors {
    Executor getMainThreadExecutor();

    void executeInBackground(Runnable runnable);

    l_2 getBackgroundExecutor();
}
