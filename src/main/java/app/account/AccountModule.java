package app.account;

import android.content.Context;

import app.coroutines.CoroutineContextProvider;
import app.coroutines.CoroutineContextProviderImpl;
import app.di.prefs.DeleteAccountPageStore;
import app.di.prefs.DeleteAccountPageStorePrefs;
import app.resources2.StringProvider;
import dagger.Module;
import dagger.Provides;
import errors.NoInternetExceptionMapper;

/**
 * TEMPORARY: what the account settings screens (change password, change email, delete account)
 * need from the app-level graph, with the names and bodies of app.inject.AppModule's providers
 * where AppModule has them. They move to AppModule's place when it enters the build.
 * provideCoroutineContextProvider is the same as the splash part's StartupModule copy: keep one.
 */
@Module
public final class AccountModule {

    private AccountModule() {
    }

    /** AppModule.provideShouldShowDeleteAccountPage. */
    @Provides
    static DeleteAccountPageStore provideShouldShowDeleteAccountPage(
            DeleteAccountPageStorePrefs shouldShowDeleteAccountPage) {
        return shouldShowDeleteAccountPage;
    }

    @Provides
    static NoInternetExceptionMapper provideNoInternetExceptionMapper() {
        return new NoInternetExceptionMapper();
    }

    @Provides
    static StringProvider provideStringProvider(Context context) {
        return new StringProvider(context);
    }

    @Provides
    static CoroutineContextProvider provideCoroutineContextProvider(
            CoroutineContextProviderImpl coroutineContextProviderImpl
    ) {
        return coroutineContextProviderImpl;
    }
}
