package app.inject;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import javax.inject.Named;

import androidx.work.WorkManager;

import analytics.Analytics2;
import analytics.CompositeAnalyticsTracker;
import app.analytics.UxCamAnalytics;
import app.coroutines.CoroutineContextProvider;
import app.coroutines.CoroutineContextProviderImpl;
import app.di.basket.AcceptRewardVouchersWorkManagerImpl;
import app.di.providers.DynamicLinkHandler;
import app.rewards.AcceptRewardVouchersWorkManager;
import app.di.prefs.CollectStoreState;
import app.di3.AsyncStringSource;
import app.errors.GlobalErrorHandlerImpl;
import app.di.prefs.InMemoryCollectStoreState;
import app.di.prefs.RewardsCodeStore;
import app.di.prefs.TokenPreferences;
import app.di.prefs.UserSessionPrefs;
import app.di.prefs.UserSessionStore;
import app.navigation.StartDestinationResolver;
import app.offers.CardNumberProvider;
import app.schedulers.RxSchedulers;
import app.schedulers.Schedulers;
import app.serialisation.ModelSerialiser;
import app.splash.DestinationResolver;
import app.usecase.CompletableUseCase;
import app.work3.RefreshFcmMetadataUseCase;
import app.storage.AuthTokenRepository;
import app.storage.MoshiModelSerialiser;
import app.storage.ShareRewardsStorage;
import config.ApiConfig;
import dagger.Module;
import dagger.Provides;
import errors2.DialogErrorHandler;
import errors2.GlobalErrorDisplayHelper;
import errors2.GlobalErrorHandler;
import factory.AnalyticsEventTracker;
import network.ActivityObservableProvider;
import uk.co.brilevia.costa.costa.common.FlavourApiConfig;
import uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorker;

/**
 * TEMPORARY: the providers of {@link AppModule} that the start needs and that compile today, with
 * AppModule's names and bodies. AppModule cannot enter the build until the types its signatures
 * name exist; when it does, the component lists AppModule in place of this module and this file
 * goes (see README, "The dagger graph").
 *
 * <p>In Java, not Kotlin: Dagger's processor runs in javac and writes a module's provider
 * factories only for modules it compiles from source; a Kotlin module reaches it already
 * compiled, and the component it generates then names factories that don't exist.
 */
@Module
public final class StartupModule {

    /**
     * The Application is returned as the app-wide Context. Everything built from it here lives for
     * the whole process and holds no Activity.
     */
    @Provides
    static Context provideContext(Application application) {
        return application;
    }

    /**
     * The file is named "token_preferences" and uses MODE_PRIVATE, so it is private to this app
     * and separate from the other preference file below.
     */
    @Provides
    @Named("tokenSharedPreferences")
    static SharedPreferences provideTokenSharedPreferences(Context context) {
        return context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
    }

    /**
     * This goes through applicationContext so the preferences are never tied to a shorter-lived
     * context, even if a non-application Context is injected.
     */
    @Provides
    static SharedPreferences provideCostaSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(
                "COSTA_SHARED_PREF", Context.MODE_PRIVATE
        );
    }

    /** AppModule names TokenPreferences here by its alias AuthTokenStore. */
    @Provides
    static AuthTokenRepository provideAuthTokenRepository(TokenPreferences authTokenRepository) {
        return authTokenRepository;
    }

    @Provides
    static Schedulers provideSchedulersProvider(RxSchedulers schedulersProvider) {
        return schedulersProvider;
    }

    @Provides
    static ShareRewardsStorage provideShareRewardsStorage(RewardsCodeStore shareRewardsStorage) {
        return shareRewardsStorage;
    }

    @Provides
    static DestinationResolver provideGetDeepLinkRouteUseCase(
            StartDestinationResolver getDeepLinkRouteUseCase
    ) {
        return getDeepLinkRouteUseCase;
    }

    @Provides
    @Named("applicationId")
    static String getAppPackageName() {
        return "uk.co.brilevia.costa.costa";
    }

    @Provides
    static FirebaseCrashlytics provideCrashlytics(Context context) {
        // FirebaseCrashlytics.getInstance() needs a default FirebaseApp, and initialising the
        // default app a second time throws. Checking getApps first makes this provider work
        // whether or not Firebase has already been started elsewhere.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        // Collection is switched on again every time this provider runs. That overrides any
        // earlier runtime setting on the same instance.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        return crashlytics;
    }

    /** AppModule names UxCamAnalytics here by its alias UxAnalyticsImpl (see XFormFactory). */
    @Provides
    static Analytics2 provideUxAnalytics(UxCamAnalytics uxAnalyticsImpl) {
        return uxAnalyticsImpl;
    }

    /**
     * Not in AppModule: the flavour's module that bound ApiConfig is not in the tree; its one
     * implementation is the flavour's FlavourApiConfig.
     */
    @Provides
    static ApiConfig provideApiConfig(FlavourApiConfig apiConfig) {
        return apiConfig;
    }

    @Provides
    @Named("buildNumber")
    static int getBuildNumber() {
        return 25995;
    }

    @Provides
    @Named("sdkVersion")
    static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Collect store state here comes from the in-memory implementation, so its contents do not
     * survive process death.
     */
    @Provides
    static CollectStoreState provideOttStorage(InMemoryCollectStoreState storage) {
        return storage;
    }

    /**
     * TEMPORARY, not AppModule's whole body: AppModule's provideMoshi also adds the app's type
     * adapters (dates, calendar, BigDecimal, zone id, selected options, product options), most of
     * which the tree does not hold yet; they join as they enter. Its last factory, appended
     * (app.jsonfactory.JsonAdapterFactory, not in the tree), is Moshi's KotlinJsonAdapterFactory.
     */
    @Provides
    static Moshi provideMoshi() {
        return new Moshi.Builder()
                .add(java.util.Date.class, new app.jsondate.DateJsonAdapter())
                .add(uk.co.renmerex.coremodule.common.moshi.BigDecimalAdapter.INSTANCE)
                .add(new uk.co.brilevia.costa.costa.data.commerce.api.model.typeadapter.SelectedOptionsTypeAdapter())
                .addLast(new KotlinJsonAdapterFactory())
                .build();
    }

    /**
     * ModelSerialiser is exposed as MoshiModelSerialiser, so consumers of that type get whichever
     * ModelSerialiser the container builds.
     */
    @Provides
    static MoshiModelSerialiser provideMoshiModelSerialiser(ModelSerialiser moshiModelSerialiser) {
        return moshiModelSerialiser;
    }

    @Provides
    static UserSessionStore provideLocalStorage(UserSessionPrefs localStorage) {
        return localStorage;
    }

    /** AppModule names AnalyticsEventTracker here by its alias CompositeAnalyticsTrackerImpl. */
    @Provides
    static CompositeAnalyticsTracker provideCompositeAnalyticsTracker(
            AnalyticsEventTracker compositeAnalyticsTrackerImpl
    ) {
        return compositeAnalyticsTrackerImpl;
    }

    @Provides
    static AsyncStringSource provideGetQRCodeContent(CardNumberProvider getQRCodeContentImpl) {
        return getQRCodeContentImpl;
    }

    @Provides
    static GlobalErrorHandler provideGlobalErrorHandler(GlobalErrorHandlerImpl globalErrorHandlerImpl) {
        return globalErrorHandlerImpl;
    }

    /** AppModule names the display helper GlobalErrorDisplayManagerImpl; the tree's is errors2.DialogErrorHandler. */
    @Provides
    static GlobalErrorDisplayHelper provideGlobalErrorDisplayManager(DialogErrorHandler globalErrorDisplayManagerImpl) {
        return globalErrorDisplayManagerImpl;
    }

    @Provides
    static CoroutineContextProvider provideCoroutineContextProvider(
            CoroutineContextProviderImpl coroutineContextProviderImpl
    ) {
        return coroutineContextProviderImpl;
    }

    /**
     * The scheduler comes from WorkManager.getInstance with the app context, not from a
     * constructor.
     */
    @Provides
    static WorkManager provideWorkManager(Context context) {
        return WorkManager.getInstance(context);
    }

    /**
     * The worker's fully qualified class name is used as a string. Moving or renaming
     * AcceptRewardVouchersWorker changes this value for anything keyed by it.
     */
    @Provides
    @Named("acceptRewardVouchersWorkerName")
    static String getAcceptRewardVouchersWorkerName() {
        return AcceptRewardVouchersWorker.class.getName();
    }

    @Provides
    static AcceptRewardVouchersWorkManager provideAcceptRewardVouchersWorkManager(
            AcceptRewardVouchersWorkManagerImpl acceptRewardVouchersWorkManagerImpl
    ) {
        return acceptRewardVouchersWorkManagerImpl;
    }

    /**
     * RefreshFcmMetadataUseCase is exposed only through the general CompletableUseCase type. Any
     * second binding of that type would clash with this one.
     */
    @Provides
    static CompletableUseCase provideRefreshUserMetaDataUseCase(
            RefreshFcmMetadataUseCase refreshUserMetaDataUseCaseImpl
    ) {
        return refreshUserMetaDataUseCaseImpl;
    }

    /** AppModule names DynamicLinkHandler here by its alias DynamicLinkHandlerImpl. */
    @Provides
    static ActivityObservableProvider provideDynamicLinkHandler(
            DynamicLinkHandler dynamicLinkHandlerImpl
    ) {
        return dynamicLinkHandlerImpl;
    }

    @Provides
    static app.di.prefs.AccountNotificationPermissionStorage provideAccountNotificationPermissionStorage(
            app.di.prefs.PushPermissionPrefs accountNotificationPerimssionStorage
    ) {
        return accountNotificationPerimssionStorage;
    }

    @Provides
    static com.bumptech.glide.RequestManager provideGlideRequestManager(Context context) {
        return com.bumptech.glide.Glide.with(context);
    }
}
