/*
 * Creates one app-wide instance of each of the two activity trackers. @Singleton makes the
 * instance registered for lifecycle callbacks the same object its readers get, so the state it
 * records is visible to them. Without the scope, each injection would build an unconnected
 * tracker.
 */
package app.di.notification;

import javax.inject.Singleton;

import activitytracking.VisibleActivityInfo;
import app.lifecycle.ActivityStartStopCounter;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.JvmClassMappingKt;
import uk.co.brilevia.costa.costa.features.notification.NotificationInteractionActivity;

/**
 * The activity lifecycle trackers the notification interaction reads (one each for the app, which
 * MainApplication registers as activity lifecycle callbacks): the activity on screen, and the count
 * of started activities, which leaves out AppModule's interaction activities
 * ({@code provideInteractionActivities}: NotificationInteractionActivity, the trampoline itself).
 */
@Module
public final class ActivityTrackingModule {

    private ActivityTrackingModule() {
    }

    @Provides
    @Singleton
    static VisibleActivityInfo provideVisibleActivityInfo() {
        return new VisibleActivityInfo();
    }

    @Provides
    @Singleton
    static ActivityStartStopCounter provideActivityStartStopCounter() {
        // The counter takes a Kotlin KClass, so the Java class literal is converted through
        // JvmClassMappingKt.getKotlinClass before it is passed in.
        return new ActivityStartStopCounter(JvmClassMappingKt.getKotlinClass(NotificationInteractionActivity.class));
    }
}
