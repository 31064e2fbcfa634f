/*
 * Supplies the splash flow's app-wide pieces: the remote configuration with bundled defaults,
 * interface bindings for its fetch, store and locale lookups, the deep link route store, a null
 * market setter and the FCM token work enqueuer. The @Binds methods only alias an interface to an
 * implementation. Dagger must still be able to build each implementation, through an @Inject
 * constructor or a provider elsewhere. Nothing here is scoped.
 */
package app.di.screens;

import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import actions.CartFlowSource;
import actions.VoidAction;
import app.di.providers.DeeplinkRoutePreferences;
import app.di.providers.DeeplinkRouteStorage;
import app.splash.RemoteConfigLocales;
import app.splash.RemoteConfigValues;
import app.store.FetchRemoteConfigUseCase;
import app.store.RemoteConfigStoreProvider;
import app.store.StoreProvider;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Provider;
import androidx.work.WorkManager;
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.FcmTokenWorkEnqueuer;
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.SendFcmTokenToLoyaltyWorker;

/**
 * The app-wide bindings the splash screen's view model reaches that no module of the tree holds
 * (app.inject.AppModule has none of them): the remote configuration, its fetch, the locales it
 * names and the pending deep link tab.
 */
@Module
public abstract class SplashModule {

    /**
     * The app's one remote configuration, with the bundled defaults (the body of
     * app.firebase.config.FirebaseConfig.createRemoteConfig, which can't enter the build yet: its
     * worker names reach the FCM workers; the minimum fetch interval it sets from
     * BuildConfig.FIREBASE_REMOTE_CONFIG_CACHE_DURATION_IN_MINUTES is left at the default until
     * it does).
     */
    @Provides
    static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        // getInstance returns the default app's single instance, so every caller shares its
        // fetched and activated values even though this provider is unscoped and runs on each
        // injection.
        FirebaseRemoteConfig firebaseConfig = FirebaseRemoteConfig.getInstance();
        // The returned Task is not awaited, so the bundled defaults take effect when it completes,
        // not necessarily before a caller first reads a value. The call is repeated on every
        // injection.
        firebaseConfig.setDefaultsAsync(app.R.xml.remote_config_defaults);
        return firebaseConfig;
    }

    /** SplashViewModel's fetchRemoteConfigUseCase (the generated app.defaults.CoreFactory's type). */
    @Binds
    abstract CartFlowSource bindFetchRemoteConfigUseCase(FetchRemoteConfigUseCase useCase);

    /**
     * SplashViewModel's setFirebaseRemoteConfigMarketUseCase (app.defaults.CoreKeyFactory's type):
     * the remote configuration here serves one market, so there is no market to set.
     */
    @Provides
    @Nullable
    static VoidAction provideSetFirebaseRemoteConfigMarketUseCase() {
        // Dagger accepts a null here only because the provider is @Nullable. Every site that
        // injects VoidAction must also mark it @Nullable, or Dagger rejects the graph at compile
        // time.
        return null;
    }

    /**
     * Any StoreProvider injected from this graph resolves to RemoteConfigStoreProvider.
     */
    @Binds
    abstract StoreProvider bindStoreProvider(RemoteConfigStoreProvider storeProvider);

    /**
     * RemoteConfigValues requests are served by RemoteConfigLocales.
     */
    @Binds
    abstract RemoteConfigValues bindRemoteConfigValues(RemoteConfigLocales locales);

    /**
     * Deep link route reads and writes go through DeeplinkRoutePreferences.
     */
    @Binds
    abstract DeeplinkRouteStorage bindDeeplinkRouteStorage(DeeplinkRoutePreferences preferences);

    /**
     * The enqueuer of the FCM token's send to loyalty (the generated app.loyalty.FirebaseLoyaltyFactory's
     * type): its tag, also the unique work name, is the loyalty worker's class name
     * (app.firebase.config.FirebaseConfig.getLoyaltyWorkerClassName, which can't enter the build yet).
     */
    @Provides
    static FcmTokenWorkEnqueuer provideFcmTokenWorkEnqueuer(Provider<WorkManager> workManager) {
        // WorkManager arrives as a Provider, so it is obtained when the enqueuer calls get, not
        // when this provider runs. getName gives the worker's fully qualified binary class name.
        return new FcmTokenWorkEnqueuer(workManager, SendFcmTokenToLoyaltyWorker.class.getName());
    }
}
