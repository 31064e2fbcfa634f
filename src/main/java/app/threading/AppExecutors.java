/*
 * Contract for running work on the main thread or on a serial background executor.
 */
package app.threading;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;

public interface AppExecutors {
    Executor getMainThreadExecutor();

    void executeInBackground(Runnable runnable);

    SerialExecutorImpl getBackgroundExecutor();
}
