/*
 * Builds the onboarding flow's notification helpers and preference stores from app-level objects:
 * the permission request handler, the prompt checker, the prompt-shown recorder and two stores
 * over the injected SharedPreferences. None of the providers is scoped, so each injection gets a
 * new instance. Any state the stores share lives in the preferences they wrap, not in the wrapper
 * objects.
 */
package app.di.screens;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Named;

import app.di.prefs.AccountNotificationPermissionStorage;
import app.di.prefs.GiftOnboardingStore;
import app.di.prefs.OnboardingPreferences;
import app.di.prefs.SystemNotificationsStore;
import app.di.prefs.UserSessionStore;
import app.notification.di.NotificationsPreferenceManagerImpl;
import app.notification.permission.NotificationPermissionHandler;
import app.notification.permission.NotificationPromptChecker;
import app.notification.permission.RequestNotificationsPermissionHandler;
import app.notification.permission.RequestNotificationsPermissionsObserverFactory;
import app.storage.FirstOnboardingStorage;
import app.storage.GiftOnboardingStorage;
import app.storage.NotificationPromptDisplayedStorage;
import app.storage.SystemNotificationsOnboardingStorage;
import dagger.Module;
import dagger.Provides;
import notification.landing.ActionStateListener;
import notifications2.NotificationsChecker;

/**
 * What the onboarding screen needs from the app-level graph that no module of the tree provides: the
 * onboarding storages over the app's preferences, and the notification checks its view model makes.
 */
@Module
public abstract class OnboardingAppModule {

    @Provides
    static RequestNotificationsPermissionHandler provideRequestNotificationsPermissionHandler() {
        return new RequestNotificationsPermissionHandler(new RequestNotificationsPermissionsObserverFactory());
    }

    /** Push is on when the account's push permission is stored as on. */
    @Provides
    static NotificationPromptChecker provideNotificationPromptChecker(Context context,
            AccountNotificationPermissionStorage pushPermission, @Named("sdkVersion") int sdkVersion) {
        // pushPermission::isOn is passed as a function, so the stored permission is read whenever
        // the checker calls it, not once when this provider runs. sdkVersion is the graph's named
        // int, handed through unchanged.
        return new NotificationPromptChecker(new NotificationsChecker(context), pushPermission::isOn, sdkVersion);
    }

    /** The prompt shown is what the notification prompt screen records too. */
    @Provides
    static NotificationPromptDisplayedStorage provideNotificationPromptDisplayedStorage(UserSessionStore userSessionStore) {
        // The interface is implemented by a method reference to
        // UserSessionStore.enableNotificationPrompt. This compiles only while
        // NotificationPromptDisplayedStorage has a single abstract method whose signature that
        // method matches.
        return userSessionStore::enableNotificationPrompt;
    }

    @Provides
    static OnboardingPreferences provideOnboardingPreferences(SharedPreferences sharedPreferences) {
        // Each injection gets a new OnboardingPreferences over the injected SharedPreferences; the
        // same pattern applies to SystemNotificationsStore below.
        return new OnboardingPreferences(sharedPreferences);
    }

    @Provides
    static SystemNotificationsStore provideSystemNotificationsStore(SharedPreferences sharedPreferences) {
        return new SystemNotificationsStore(sharedPreferences);
    }
}
