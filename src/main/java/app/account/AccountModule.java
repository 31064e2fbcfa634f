/*
 * A Dagger module of static @Provides methods, so Dagger calls them without an instance and the
 * private constructor keeps one from being made. Neither method is scoped, so each injection gets
 * a new object; the Context comes from the graph.
 */
package app.account;

import android.content.Context;

import app.di.prefs.DeleteAccountPageStore;
import app.di.prefs.DeleteAccountPageStorePrefs;
import app.resources2.StringProvider;
import dagger.Module;
import dagger.Provides;
import errors.NoInternetExceptionMapper;

/**
 * What the account settings screens (change password, change email, delete account) need from the
 * app-level graph that no module of the tree provides.
 */
@Module
public final class AccountModule {

    private AccountModule() {
    }

    /** AppModule.provideShouldShowDeleteAccountPage. */

    @Provides
    static NoInternetExceptionMapper provideNoInternetExceptionMapper() {
        return new NoInternetExceptionMapper();
    }

    @Provides
    static StringProvider provideStringProvider(Context context) {
        return new StringProvider(context);
    }
}
