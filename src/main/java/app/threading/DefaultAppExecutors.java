/*
 * Implements AppExecutors with a Handler on the main Looper for main-thread work and a
 * SerialExecutorImpl wrapping the caller's diskIO executor for background work, so background
 * commands run one at a time in submission order.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;

public class DefaultAppExecutors implements AppExecutors {
    /**
     * Binding to Looper.getMainLooper() explicitly means construction does not depend on the
     * calling thread having a Looper.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMainThread(command);
        }
    };
    private final SerialExecutorImpl backgroundExecutor;

    public DefaultAppExecutors(Executor diskIO) {
        this.backgroundExecutor = new SerialExecutorImpl(diskIO);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }


    @Override
    public void executeInBackground(Runnable command) {
        backgroundExecutor.execute(command);
    }

    @Override
    public SerialExecutorImpl getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public void postToMainThread(Runnable command) {
        // post queues the command on the main looper and returns at once, even when the caller is
        // already on the main thread.
        mainThreadHandler.post(command);
    }
}
