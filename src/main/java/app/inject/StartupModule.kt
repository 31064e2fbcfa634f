package app.inject

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.di.prefs.RewardsCodeStore
import app.di.prefs.TokenPreferences
import app.di3.AsyncStringSource
import app.offers.CardNumberProvider
import app.navigation.StartDestinationResolver
import app.schedulers.RxSchedulers
import app.schedulers.Schedulers
import app.splash.DestinationResolver
import app.storage.AuthTokenRepository
import app.storage.ShareRewardsStorage
import app.errors.GlobalErrorHandlerImpl
import dagger.Module
import dagger.Provides
import errors2.DialogErrorHandler
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import javax.inject.Named

/**
 * TEMPORARY: the providers of [AppModule] that the start needs and that compile today, with
 * AppModule's names and bodies. AppModule cannot enter the build until the types its signatures
 * name exist; when it does, the component lists AppModule in place of this module and this file
 * goes (see README, "The dagger graph").
 */
@Module
class StartupModule {

    /**
     * The Application is returned as the app-wide Context. Everything built from it here lives for
     * the whole process and holds no Activity.
     */
    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    /**
     * The file is named "token_preferences" and uses MODE_PRIVATE, so it is private to this app
     * and separate from the other preference file below.
     */
    @Provides
    @Named("tokenSharedPreferences")
    fun provideTokenSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
    }

    /**
     * This goes through applicationContext so the preferences are never tied to a shorter-lived
     * context, even if a non-application Context is injected.
     */
    @Provides
    fun provideCostaSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            "COSTA_SHARED_PREF", Context.MODE_PRIVATE
        )
    }

    /** AppModule names TokenPreferences here by its alias AuthTokenStore. */
    @Provides
    fun provideAuthTokenRepository(authTokenRepository: TokenPreferences): AuthTokenRepository {
        return authTokenRepository
    }

    @Provides
    fun provideSchedulersProvider(schedulersProvider: RxSchedulers): Schedulers {
        return schedulersProvider
    }

    @Provides
    fun provideShareRewardsStorage(shareRewardsStorage: RewardsCodeStore): ShareRewardsStorage {
        return shareRewardsStorage
    }

    @Provides
    fun provideGetDeepLinkRouteUseCase(
        getDeepLinkRouteUseCase: StartDestinationResolver
    ): DestinationResolver {
        return getDeepLinkRouteUseCase
    }

    @Provides
    @Named("applicationId")
    fun getAppPackageName(): String {
        return "uk.co.brilevia.costa.costa"
    }

    @Provides
    fun provideGlobalErrorHandler(
        globalErrorHandlerImpl: GlobalErrorHandlerImpl
    ): GlobalErrorHandler {
        return globalErrorHandlerImpl
    }

    /** AppModule names the display helper GlobalErrorDisplayManagerImpl; the tree's is errors2.DialogErrorHandler. */
    @Provides
    fun provideGlobalErrorDisplayManager(
        globalErrorDisplayManagerImpl: DialogErrorHandler
    ): GlobalErrorDisplayHelper {
        return globalErrorDisplayManagerImpl
    }

    @Provides
    fun provideGetQRCodeContent(
        getQRCodeContentImpl: CardNumberProvider
    ): AsyncStringSource {
        return getQRCodeContentImpl
    }
}
