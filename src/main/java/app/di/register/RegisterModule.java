/*
 * Constructs the registration flow's objects directly. RegisterUseCase sits at the top and
 * receives the loyalty API, the session and auth-token stores, the card-saving use case, the FCM
 * token enqueuer, the metadata use case, the notification-permission storage and the Braze
 * registrar. The Braze side is a chain: Braze.getInstance feeds the identity manager, which feeds
 * the registrar together with an IsSelectedCheck. Every provider is static and unscoped, so each
 * injection builds a new object; Braze is the exception, since the SDK's getInstance hands back
 * its own shared instance.
 */
package app.di.register;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.braze.Braze;

import javax.inject.Provider;

import app.braze.BrazeIdentityManager;
import app.braze2.BrazeUserRegistrar;
import app.content.mapper.GenericPopupMapper;
import app.coroutines.CoroutineContextProvider;
import app.di.binding.OnboardingContentSource;
import app.di.core.LastSentMetaDataUseCase;
import app.di.prefs.AccountNotificationPermissionStorage;
import app.di.prefs.LoyaltyStorePrefs;
import app.di.prefs.PendingTokenStore;
import app.di.prefs.UserSessionStore;
import app.fcm.FcmTokenEnqueuer;
import app.loyalty.LoyaltyApi;
import app.loyalty.mapping.CardMapper;
import app.loyalty3.RegisterUseCase;
import app.popup.GenericPopupFetcher;
import app.refresh.DeveloperSettingsCheck;
import app.register.RegisterData;
import app.resources2.StringProvider;
import app.storage.AuthTokenRepository;
import app.storage.DeveloperSettingsStorage;
import app.time.ElapsedSecondsCounter;
import app.timeprovider.TimeProvider;
import app.usecase.IsSelectedCheck;
import app.wallet.LoyaltyCardRepository;
import app.work3.MarketingPopupFactory;
import content.GetPopupByTypeUseCase;
import dagger.Module;
import dagger.Provides;
import loyalty.CardStatusLoader;
import loyalty.RegisterCardUseCase;
import storage.ContactPreferencesPrefs;
import storage.ContactPreferencesStorage;
import uk.co.brilevia.costa.costa.domain.feature.commerce.firebase.SendFcmTokenToCommerceWorker;

/**
 * The register screen's collaborators (RegisterViewModel, RegisterUseCase). The tree's Dagger factories of
 * these classes (app.fcm.SecretStoreFactory, app.time.AnalyticsClientFactory, ...) show them built by
 * their constructors; the providers taken from app.inject.AppModule keep its names and bodies
 * (provideSharedPrefStoreLoyaltyStorage, provideGetPopupByTypeUseCase, provideIsDigitalTransformationEnabled).
 */
@Module
public abstract class RegisterModule {

    /**
     * The nine collaborators are passed positionally in the constructor's order. Names such as
     * localStorage and saveCardUseCase differ from their types, and Dagger resolves each one by
     * type only.
     */
    @Provides
    static RegisterUseCase provideRegisterUseCase(LoyaltyApi loyaltyApi, UserSessionStore localStorage,
            AuthTokenRepository authTokenRepository, RegisterCardUseCase saveCardUseCase,
            FcmTokenEnqueuer startFcmTokenToCommerceWorkerUseCase, LastSentMetaDataUseCase lastSentMetaDataUseCase,
            CoroutineContextProvider coroutineContextProvider,
            AccountNotificationPermissionStorage accountNotificationPermissionStorage,
            BrazeUserRegistrar registerBrazeUserUseCase) {
        return new RegisterUseCase(loyaltyApi, localStorage, authTokenRepository, saveCardUseCase,
                startFcmTokenToCommerceWorkerUseCase, lastSentMetaDataUseCase, coroutineContextProvider,
                accountNotificationPermissionStorage, registerBrazeUserUseCase);
    }

    /**
     * Pairs the card repository with CardMapper. RegisterUseCase above receives the result as
     * saveCardUseCase.
     */
    @Provides
    static RegisterCardUseCase provideRegisterCardUseCase(LoyaltyCardRepository cardRepository, CardMapper cardMapper) {
        return new RegisterCardUseCase(cardRepository, cardMapper);
    }

    /**
     * The enqueuer of the FCM token's send to commerce: its tag, also the unique work name, is the commerce
     * worker's class name (app.firebase.config.FirebaseConfig.getCommerceWorkerClassName, which can't enter
     * the build yet).
     */
    @Provides
    static FcmTokenEnqueuer provideFcmTokenEnqueuer(Provider<WorkManager> workManager) {
        // WorkManager arrives as a Provider, so it is not fetched until the enqueuer calls get().
        // The name string is read from the worker class, so moving or renaming
        // SendFcmTokenToCommerceWorker changes the tag and unique work name.
        return new FcmTokenEnqueuer(workManager, SendFcmTokenToCommerceWorker.class.getName());
    }

    /**
     * Receives whatever IsSelectedCheck the graph binds, matched by type, together with the
     * identity manager built below.
     */
    @Provides
    static BrazeUserRegistrar provideBrazeUserRegistrar(IsSelectedCheck isDigitalTransformationEnabled,
            BrazeIdentityManager brazeIdentityManager) {
        return new BrazeUserRegistrar(isDigitalTransformationEnabled, brazeIdentityManager);
    }

    /**
     * Built over the instance from provideBraze and the graph's CoroutineContextProvider.
     */
    @Provides
    static BrazeIdentityManager provideBrazeIdentityManager(Braze braze, CoroutineContextProvider coroutineContextProvider) {
        return new BrazeIdentityManager(braze, coroutineContextProvider);
    }

    /**
     * Braze.getInstance returns the SDK's process-wide instance, so repeated injections share one
     * Braze even though this provider is unscoped.
     */
    @Provides
    static Braze provideBraze(Context context) {
        return Braze.getInstance(context);
    }

    @Provides
    static DeveloperSettingsCheck provideDeveloperSettingsCheck(DeveloperSettingsStorage developerSettingsStorage) {
        return new DeveloperSettingsCheck(developerSettingsStorage);
    }

    @Provides
    static ElapsedSecondsCounter provideElapsedSecondsCounter(TimeProvider timeProvider) {
        return new ElapsedSecondsCounter(timeProvider);
    }

    /**
     * RegisterData is unscoped and has a no-argument constructor, so each injection site gets a
     * separate instance, and state set on one is not seen by another.
     */
    @Provides
    static RegisterData provideRegisterData() {
        return new RegisterData();
    }

    @Provides
    static CardStatusLoader provideCardStatusLoader(LoyaltyApi loyaltyApi) {
        return new CardStatusLoader(loyaltyApi);
    }

    /**
     * The GenericPopupMapper is created inline, one per fetcher, instead of being taken from the
     * graph, and the OnboardingContentSource binding is the fetcher's content source.
     */
    @Provides
    static GenericPopupFetcher provideGenericPopupFetcher(OnboardingContentSource contentfulRepository) {
        return new GenericPopupFetcher(contentfulRepository, new GenericPopupMapper());
    }

    @Provides
    static LoyaltyStorePrefs provideLoyaltyStorePrefs(SharedPreferences sharedPreferences) {
        return new LoyaltyStorePrefs(sharedPreferences);
    }

    @Provides
    static MarketingPopupFactory provideMarketingPopupFactory(StringProvider stringProvider) {
        return new MarketingPopupFactory(stringProvider);
    }

    /**
     * Binds the ContactPreferencesStorage type to the SharedPreferences-backed
     * ContactPreferencesPrefs, so this line decides the implementation every injection point gets.
     */
    @Provides
    static ContactPreferencesStorage provideContactPreferencesStorage(SharedPreferences sharedPreferences) {
        return new ContactPreferencesPrefs(sharedPreferences);
    }
}
