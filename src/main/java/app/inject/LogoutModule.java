/*
 * Dagger module of static providers for objects the logout path clears or uses: a named Clearable
 * for shown notifications, the content-cards refresh with its Braze repository, the onboarding
 * selector, and stores over SharedPreferences. All providers are static, so the module is never
 * instantiated. Only CollectVouchersPrefs is scoped; every other injection builds a new object,
 * and those stores share state only through the preferences they read and write.
 */
package app.inject;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Named;
import javax.inject.Singleton;

import app.braze.cards.ThrottledBrazeRefresh;
import app.contentcards.RequestRefreshContentCardsUseCase;
import app.contentful.cache.LastContentfulSyncStore;
import app.coroutines.CoroutineContextProvider;
import app.di.prefs.ClickAndServeOnboardingPrefs;
import app.di.prefs.CollectPreOrderOnboardingPrefs;
import app.di.prefs.CollectStoreIdStorePrefs;
import app.di.prefs.CollectStoreState;
import app.di.prefs.CollectVouchersPrefs;
import app.di.prefs.CsdUserTrialStorage;
import app.di.prefs.DeleteAccountPageStorePrefs;
import app.di.prefs.GameCachePrefs;
import app.di.prefs.GiftOnboardingStore;
import app.di.prefs.LastSeenDateStore;
import app.di.prefs.OrdersCacheTimestampStore;
import app.di.prefs.PreviousOrderFlowPreferences;
import app.di.prefs.ProfilingPreferences;
import app.di.prefs.RewardAcceptedStorage;
import app.di.prefs.VehiclePrefs;
import app.notification.ShownNotificationsClearable;
import app.notification.permission.NotificationPromptChecker;
import app.onboarding2.OnboardingSelector;
import app.onboarding2.OnboardingSelectorImpl;
import app.storage.FirstOnboardingStorage;
import app.storage.MoshiModelSerialiser;
import app.storage.SystemNotificationsOnboardingStorage;
import app.store2.Clearable;
import app.timeprovider.TimeProvider;
import app.usecase.IsSelectedCheck;
import braze.data.BrazeRepository;
import com.braze.Braze;
import dagger.Module;
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;
import dagger.Provides;
import messaging.BrazeContentManager;

/**
 * What the logout ({@code app.di.providers.LogoutHandler}) clears that no module of the tree provides:
 * constructor providers of the stores AppModule's {@code provideAllClearables} takes (their classes have
 * no injectable constructor), the notifications' Clearable, the content-cards refresh and the onboarding
 * selector.
 */
@Module
public final class LogoutModule {

    /**
     * The constructor is private because Dagger calls the static providers without an instance,
     * and nothing else can create one.
     */
    private LogoutModule() {
    }

    /** The notifications the app still shows (no module of the tree provides this one). */
    @Provides
    @Named("notificationClearable")
    static Clearable provideNotificationClearable(NotificationManager notificationManager) {
        // This is named, so it is injected only where @Named("notificationClearable") is asked
        // for, and stays apart from any unnamed Clearable binding.
        return new ShownNotificationsClearable(notificationManager);
    }

    /** The content-cards refresh: ThrottledBrazeRefresh over the Braze content cards. */
    @Provides
    static RequestRefreshContentCardsUseCase provideRequestRefreshContentCardsUseCase(
            BrazeRepository brazeRepository, TimeProvider timeProvider, IsSelectedCheck isDigitalTransformationEnabledUseCase) {
        // ThrottledBrazeRefresh gets the repository, a time source and the check named
        // isDigitalTransformationEnabledUseCase. A new instance is built for each injection.
        return new ThrottledBrazeRefresh(brazeRepository, timeProvider, isDigitalTransformationEnabledUseCase);
    }

    @Provides
    static BrazeRepository provideBrazeRepository(Braze braze, BrazeContentManager brazeContentManager,
            CoroutineContextProvider coroutineContextProvider) {
        // Also unscoped, so each refresh provided above gets its own BrazeRepository over the
        // injected Braze.
        return new BrazeRepository(braze, brazeContentManager, coroutineContextProvider);
    }

    /** dashboard2.DashboardFactories.useCase. */
    @Provides
    static OnboardingSelector provideOnboardingSelector(FirstOnboardingStorage hasSeenFirstOnboardingStorage,
            SystemNotificationsOnboardingStorage hasSeenSystemNotificationsOnboardingStorage,
            NotificationPromptChecker shouldShowSystemNotificationsUseCase) {
        // Passes the two seen-flag storages, then the prompt check, matching
        // OnboardingSelectorImpl's parameter order.
        return new OnboardingSelectorImpl(hasSeenFirstOnboardingStorage, hasSeenSystemNotificationsOnboardingStorage,
                shouldShowSystemNotificationsUseCase);
    }

    // The stores, each over the app's shared preferences.

    @Provides
    static VehiclePrefs provideVehiclePrefs(SharedPreferences sharedPreferences) {
        // Each injection gets a new VehiclePrefs, and separate instances agree only through the
        // preferences they share.
        return new VehiclePrefs(sharedPreferences);
    }

    @Provides
    static CollectStoreIdStorePrefs provideCollectStoreIdStorePrefs(SharedPreferences sharedPreferences) {
        return new CollectStoreIdStorePrefs(sharedPreferences);
    }

    @Provides
    static PreviousOrderFlowPreferences providePreviousOrderFlowPreferences(SharedPreferences sharedPreferences) {
        return new PreviousOrderFlowPreferences(sharedPreferences);
    }

    @Provides
    static LastContentfulSyncStore provideLastContentfulSyncStore(SharedPreferences sharedPreferences,
            MoshiModelSerialiser moshiSerialiser) {
        // This is the only store here that also takes a MoshiModelSerialiser; every other store
        // takes just the preferences.
        return new LastContentfulSyncStore(sharedPreferences, moshiSerialiser);
    }

    @Provides
    static GameCachePrefs provideGameCachePrefs(SharedPreferences sharedPreferences) {
        // A new GameCachePrefs is built per injection, so any state it keeps in memory is not
        // shared between holders.
        return new GameCachePrefs(sharedPreferences);
    }

    @Provides
    static RewardAcceptedStorage provideRewardAcceptedStorage(SharedPreferences sharedPreferences) {
        return new RewardAcceptedStorage(sharedPreferences);
    }

    @Provides
    static GiftOnboardingStore provideGiftOnboardingStore(SharedPreferences sharedPreferences) {
        return new GiftOnboardingStore(sharedPreferences);
    }

    @Provides
    static CollectPreOrderOnboardingPrefs provideCollectPreOrderOnboardingPrefs(SharedPreferences sharedPreferences) {
        return new CollectPreOrderOnboardingPrefs(sharedPreferences);
    }

    // One instance: its StateFlow is the selection that the basket's rewards and checkout observe.
    @Provides
    @Singleton
    static CollectVouchersPrefs provideCollectVouchersPrefs(SharedPreferences sharedPreferences) {
        return new CollectVouchersPrefs(sharedPreferences);
    }

    @Provides
    static ClickAndServeOnboardingPrefs provideClickAndServeOnboardingPrefs(SharedPreferences sharedPreferences) {
        return new ClickAndServeOnboardingPrefs(sharedPreferences);
    }

    @Provides
    static OrdersCacheTimestampStore provideOrdersCacheTimestampStore(SharedPreferences sharedPreferences) {
        // Unscoped like the other stores, so every holder gets its own instance over the same
        // injected preferences.
        return new OrdersCacheTimestampStore(sharedPreferences);
    }
}
