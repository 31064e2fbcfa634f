package app.inject;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Named;

import app.cart4.CartRepository;
import app.contentcards.RequestRefreshContentCardsUseCase;
import app.contentful.cache.LastContentfulSyncStore;
import app.di.prefs.ClickAndServeOnboardingPrefs;
import app.di.prefs.CollectPreOrderOnboardingPrefs;
import app.di.prefs.CollectStoreState;
import app.di.prefs.CollectVouchersPrefs;
import app.di.prefs.CsdUserTrialStorage;
import app.di.prefs.GameCachePrefs;
import app.di.prefs.GiftOnboardingStore;
import app.di.prefs.LastSeenDateStore;
import app.di.prefs.ProfilingPreferences;
import app.di.prefs.RewardAcceptedStorage;
import app.onboarding2.OnboardingSelector;
import app.storage.SystemNotificationsOnboardingStorage;
import app.store2.Clearable;
import dagger.Module;
import dagger.Provides;
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;

/**
 * Temporary (compiled, not yet in the component): {@link AppModule}'s provideAllClearables, with the same name
 * and body, the set {@code app.di.providers.LogoutHandler} clears on logout. It enters
 * {@code app.di.AppComponent} (in place of {@link LogoutModule}'s) once every input is bound (see README).
 */
@Module
public final class ClearablesModule {

    private ClearablesModule() {
    }

    /** Iteration follows this argument order (a LinkedHashSet, as Kotlin's setOf); equal arguments collapse. */
    @Provides
    static Set<Clearable> provideAllClearables(
            @Named("cardCacheClearable") Clearable cardCacheClearable,
            @Named("loyaltyDatabaseClearable") Clearable loyaltyDatabaseClearable,
            @Named("commerceDatabaseClearable") Clearable commerceDatabaseClearable,
            @Named("obnoTiaDatabaseClearable") Clearable obnoTiaDatabaseClearable,
            @Named("inviteTCAcceptedStorageClearable") Clearable inviteTCAcceptedStorageClearable,
            @Named("notificationClearable") Clearable notificationClearable,
            @Named("vehicleDataClearable") Clearable vehicleDataClearable,
            @Named("showDeleteAccountPageClearable") Clearable showDeleteAccountPageClearable,
            @Named("lastCollectStoreIdClearable") Clearable lastCollectStoreIdClearable,
            @Named("isOrderFlowCollectClearable") Clearable isOrderFlowCollectClearable,
            LastContentfulSyncStore sharedPrefsContentfulStorage,
            GameCachePrefs sharedPrefsLastTimeActiveGamesBeenCalled,
            RewardAcceptedStorage sharedPrefsRewardAcceptedStorage,
            GiftOnboardingStore sharedPrefsShareGiftOnboardingStorage,
            CartRepository cartStateRepo,
            ProfilingPreferences sharedPrefsProfilingPermissionStorage,
            CollectPreOrderOnboardingPrefs sharedPrefsCollectPreOrderStorage,
            CollectVouchersPrefs sharedPrefsCollectVouchersStorage,
            ClickAndServeOnboardingPrefs sharedClickAndServeStorage,
            RequestRefreshContentCardsUseCase requestRefreshContentCardsUseCase,
            OnboardingSelector getRemoteOnboardingUseCase,
            SystemNotificationsOnboardingStorage hasSeenSystemNotificationsOnboardingStorage,
            OrderDatabase orderDatabase,
            LastSeenDateStore ordersCacheLastUpdateStorage,
            CollectStoreState ottStorage,
            CsdUserTrialStorage csdUserTrialStorage) {
        return new LinkedHashSet<>(Arrays.<Clearable>asList(
                cardCacheClearable,
                loyaltyDatabaseClearable,
                commerceDatabaseClearable,
                obnoTiaDatabaseClearable,
                inviteTCAcceptedStorageClearable,
                notificationClearable,
                vehicleDataClearable,
                showDeleteAccountPageClearable,
                lastCollectStoreIdClearable,
                isOrderFlowCollectClearable,
                sharedPrefsContentfulStorage,
                sharedPrefsLastTimeActiveGamesBeenCalled,
                sharedPrefsShareGiftOnboardingStorage,
                sharedPrefsRewardAcceptedStorage,
                cartStateRepo,
                sharedPrefsProfilingPermissionStorage,
                sharedPrefsCollectPreOrderStorage,
                sharedPrefsCollectVouchersStorage,
                sharedClickAndServeStorage,
                getRemoteOnboardingUseCase,
                hasSeenSystemNotificationsOnboardingStorage,
                orderDatabase,
                ordersCacheLastUpdateStorage,
                ottStorage,
                csdUserTrialStorage,
                requestRefreshContentCardsUseCase));
    }
}
