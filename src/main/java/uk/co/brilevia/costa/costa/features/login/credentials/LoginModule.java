/*
 * Two Dagger providers with no scope, so each injection builds a fresh object. One is a
 * RetrieveMobileAndAppDataUseCase filled from the Build fields and the package manager's record of
 * this app. The other is an FcmTokenStore over the injected SharedPreferences, bound as
 * KeyValueStore.
 */
package uk.co.brilevia.costa.costa.features.login.credentials;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import actions.KeyValueStore;
import app.loyalty3.RetrieveMobileAndAppDataUseCase;
import app.push.FcmTokenStore;
import dagger.Module;
import dagger.Provides;

/**
 * Sign-in's own app-level bindings. The device and app details that sign-in (and registration)
 * send with the FCM token: this device's Android release and SDK level, its model, and the app's
 * version name and code; and the FCM token's store.
 */
@Module
public class LoginModule {

    @Provides
    RetrieveMobileAndAppDataUseCase provideRetrieveMobileAndAppDataUseCase(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package here, and any failure surfaces as an unchecked
            // exception from the injection itself.
            throw new IllegalStateException(e);
        }
        // A null versionName is passed as an empty string, and the long version code is narrowed
        // to Int, keeping only its low 32 bits.
        return new RetrieveMobileAndAppDataUseCase(
                Build.VERSION.RELEASE,
                "Android",
                Build.MODEL,
                packageInfo.versionName == null ? "" : packageInfo.versionName,
                (int) PackageInfoCompat.getLongVersionCode(packageInfo),
                Build.VERSION.SDK_INT);
    }

    /** The FCM token's store: the app's preferences (see app.push.FcmTokenStore). */
    @Provides
    KeyValueStore provideFcmStore(SharedPreferences preferences) {
        return new FcmTokenStore(preferences);
    }
}
