package app.di.screens;

import android.content.Context;
import android.content.SharedPreferences;

import actions.KeyValueStore;
import app.fcm2.FcmTokenRepository;
import app.fcm2.FcmTokenSource;
import app.fcm2.FirebaseRepository;
import app.fcm2.FirebaseTokenRepository;
import app.network2.ConnectivityChecker;
import app.network2.NetworkStatus;
import app.push.FcmTokenStore;
import dagger.Module;
import dagger.Provides;

/**
 * TEMPORARY: the FCM token's bindings the splash screen needs, the same providers (names and
 * bodies) as the welcome part's app.di.screens.WelcomeAppModule (provideFcmTokenRepository,
 * provideFcmRepository, provideConnectivityMonitor) and LoginModule (provideFcmStore). Whichever
 * of the two lands second drops its copies: this file and its line in AppComponent go once
 * WelcomeAppModule and LoginModule are in the graph.
 */
@Module
public class SplashFcmModule {

    @Provides
    FcmTokenSource provideFcmTokenRepository(FcmTokenRepository fcmTokenRepository) {
        return fcmTokenRepository;
    }

    @Provides
    FirebaseRepository provideFcmRepository(FirebaseTokenRepository repository) {
        return repository;
    }

    /**
     * ConnectivityChecker receives the injected Context, which is the Application, so it never
     * holds an Activity.
     */
    @Provides
    NetworkStatus provideConnectivityMonitor(Context context) {
        return new ConnectivityChecker(context);
    }

    /** The FCM token's store: the app's preferences (see app.push.FcmTokenStore). */
    @Provides
    KeyValueStore provideFcmStore(SharedPreferences preferences) {
        return new FcmTokenStore(preferences);
    }
}
