package uk.co.brilevia.costa.costa.features.login.credentials

import actions.KeyValueStore
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.loyalty3.RetrieveMobileAndAppDataUseCase
import app.push.FcmTokenStore
import dagger.Module
import dagger.Provides

/**
 * Sign-in's own bindings. The device and app details that sign-in (and registration) send with the FCM token: this
 * device's Android release and SDK level, its model, and the app's version name and code.
 */
@Module
class LoginModule {

    @Provides
    fun provideRetrieveMobileAndAppDataUseCase(context: Context): RetrieveMobileAndAppDataUseCase {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return RetrieveMobileAndAppDataUseCase(
            osVersion = Build.VERSION.RELEASE,
            operatingSystem = "Android",
            mobileDevice = Build.MODEL,
            appVersionName = packageInfo.versionName.orEmpty(),
            appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt(),
            currentSdkVersion = Build.VERSION.SDK_INT
        )
    }

    /** The FCM token's store: the app's preferences (see app.push.FcmTokenStore). */
    @Provides
    fun provideFcmStore(preferences: SharedPreferences): KeyValueStore = FcmTokenStore(preferences)
}
