package app.di.screens

import android.content.Context
import app.devsettings.impl.IsDevSettingsButtonEnabledUseCaseImpl
import app.devsettings.impl.IsSocialSignInSupportedUseCaseImpl
import app.fcm2.FcmTokenRepository
import app.fcm2.FcmTokenSource
import app.fcm2.FirebaseRepository
import app.fcm2.FirebaseTokenRepository
import app.loyalty.registration.GetRegLoyaltySubtitleUseCaseImpl
import app.network2.ConnectivityChecker
import app.network2.NetworkStatus
import app.origin.GetOriginApp
import app.region.RegionProvider
import dagger.Module
import dagger.Provides
import loyalty.GetRegLoyaltySubtitleUseCase
import usecase.IsDevSettingsButtonEnabledUseCase
import usecase.IsSocialSignInSupportedUseCase

/**
 * TEMPORARY, like app.inject.StartupModule: the providers of app.inject.AppModule that welcome
 * and sign-in need, with AppModule's names and bodies; they go when AppModule enters the build.
 */
@Module
class WelcomeAppModule {

    @Provides
    fun provideGetOriginApp(
        getOriginAppImpl: RegionProvider
    ): GetOriginApp {
        return getOriginAppImpl
    }

    @Provides
    fun provideIsDevSettingsButtonEnabledUseCase(
        isDevSettingsButtonEnabledUseCaseImpl: IsDevSettingsButtonEnabledUseCaseImpl
    ): IsDevSettingsButtonEnabledUseCase {
        return isDevSettingsButtonEnabledUseCaseImpl
    }

    @Provides
    fun provideIsSocialSignInSupportedUseCase(
        isSocialSignInSupportedUseCaseImpl: IsSocialSignInSupportedUseCaseImpl
    ): IsSocialSignInSupportedUseCase {
        return isSocialSignInSupportedUseCaseImpl
    }

    @Provides
    fun provideGetRegLoyaltySubtitleUseCase(
        getRegLoyaltySubtitleUseCaseImpl: GetRegLoyaltySubtitleUseCaseImpl
    ): GetRegLoyaltySubtitleUseCase {
        return getRegLoyaltySubtitleUseCaseImpl
    }

    @Provides
    fun provideFcmTokenRepository(fcmTokenRepository: FcmTokenRepository): FcmTokenSource{
        return fcmTokenRepository
    }

    @Provides
    fun provideFcmRepository(repository: FirebaseTokenRepository): FirebaseRepository {
        return repository
    }

    /**
     * ConnectivityChecker receives the injected Context, which is the Application, so it never
     * holds an Activity.
     */
    @Provides
    fun provideConnectivityMonitor(
        context: Context
    ): NetworkStatus = ConnectivityChecker(context)
}
