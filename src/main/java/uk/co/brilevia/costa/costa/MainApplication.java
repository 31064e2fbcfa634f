/*
 * Application whose onCreate fills its fields by injection before anything else reads them: the
 * lifecycle callbacks, the injector handed to activities and fragments, and WorkManager's worker
 * factory all come from that one call.
 */
package uk.co.brilevia.costa.costa;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import javax.inject.Inject;

import activitytracking.VisibleActivityInfo;
import app.di.DaggerAppComponent;
import app.lifecycle.ActivityStartStopCounter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import timber.log.Timber;
import workerfactory.InjectingWorkerFactory;

/**
 * The app's Application: builds the dagger graph and injects itself on start, so that
 * activities, fragments and services find their injectors here; registers the activity trackers;
 * plants the log tree; and gives
 * WorkManager the worker factory of the graph, so that workers are built with their dependencies.
 */
public class MainApplication extends Application implements HasAndroidInjector, Configuration.Provider {

    /**
     * Package-private because Dagger's field injection cannot write private fields.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    InjectingWorkerFactory workerFactory;

    @Inject
    VisibleActivityInfo visibleActivityInfo;

    @Inject
    ActivityStartStopCounter activityStartStopCounter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every injected field stays null until this line, so it must precede the registrations
        // below and any use of androidInjector or the worker factory.
        DaggerAppComponent.factory().create(this).inject(this);
        // The activity on screen and the started activities, which a tapped notification reads
        // (NotificationInteractionActivity).
        registerActivityLifecycleCallbacks(visibleActivityInfo);
        registerActivityLifecycleCallbacks(activityStartStopCounter);
        // Until this tree is planted, Timber calls reach no tree, so anything logged during
        // injection is lost.
        Timber.plant(new Timber.DebugTree());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * WorkManager initialises itself on first use from this configuration (the manifest keeps
     * androidx.startup from initialising it with the default one). Its in-process scheduler runs
     * work only in the app's default process, the one named after the package.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Reads workerFactory, so WorkManager must not be first reached before onCreate's
        // injection has run.
        return new Configuration.Builder().setWorkerFactory(workerFactory)
                .setDefaultProcessName(getPackageName()).build();
    }
}
