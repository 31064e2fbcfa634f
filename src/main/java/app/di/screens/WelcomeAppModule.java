package app.di.screens;

import android.content.Context;

import app.devsettings.impl.IsDevSettingsButtonEnabledUseCaseImpl;
import app.devsettings.impl.IsSocialSignInSupportedUseCaseImpl;
import app.fcm2.FcmTokenRepository;
import app.fcm2.FcmTokenSource;
import app.fcm2.FirebaseRepository;
import app.fcm2.FirebaseTokenRepository;
import app.loyalty.registration.GetRegLoyaltySubtitleUseCaseImpl;
import app.network2.ConnectivityChecker;
import app.network2.NetworkStatus;
import app.origin.GetOriginApp;
import app.region.RegionProvider;
import dagger.Module;
import dagger.Provides;
import loyalty.GetRegLoyaltySubtitleUseCase;
import usecase.IsDevSettingsButtonEnabledUseCase;
import usecase.IsSocialSignInSupportedUseCase;

/**
 * TEMPORARY, like app.inject.StartupModule: the providers of app.inject.AppModule that welcome
 * and sign-in need, with AppModule's names and bodies; they go when AppModule enters the build.
 * (Java: Dagger writes module factories for Java sources only.)
 */
@Module
public class WelcomeAppModule {

    @Provides
    GetOriginApp provideGetOriginApp(RegionProvider getOriginAppImpl) {
        return getOriginAppImpl;
    }

    @Provides
    IsDevSettingsButtonEnabledUseCase provideIsDevSettingsButtonEnabledUseCase(
            IsDevSettingsButtonEnabledUseCaseImpl isDevSettingsButtonEnabledUseCaseImpl) {
        return isDevSettingsButtonEnabledUseCaseImpl;
    }

    @Provides
    IsSocialSignInSupportedUseCase provideIsSocialSignInSupportedUseCase(
            IsSocialSignInSupportedUseCaseImpl isSocialSignInSupportedUseCaseImpl) {
        return isSocialSignInSupportedUseCaseImpl;
    }

    @Provides
    GetRegLoyaltySubtitleUseCase provideGetRegLoyaltySubtitleUseCase(
            GetRegLoyaltySubtitleUseCaseImpl getRegLoyaltySubtitleUseCaseImpl) {
        return getRegLoyaltySubtitleUseCaseImpl;
    }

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
}
