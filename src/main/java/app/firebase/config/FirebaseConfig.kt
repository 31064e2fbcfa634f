/*
 * Provides static helpers that hand out preconfigured Firebase objects and fixed strings. These
 * are a storage reference under one asset folder, a Remote Config instance with its fetch interval
 * and defaults applied, the class names of two token-sending workers, and a short-link base.
 */
package app.firebase.config

import app.BuildConfig
import app.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.util.concurrent.TimeUnit
import uk.co.brilevia.costa.costa.domain.feature.commerce.firebase.SendFcmTokenToCommerceWorker
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.SendFcmTokenToLoyaltyWorker

internal abstract class FirebaseConfig {
    companion object {
        fun getStorageReference(): StorageReference {
            return FirebaseStorage.getInstance().reference.child("assets/android")
        }

        fun createRemoteConfig(): FirebaseRemoteConfig {
            val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // The build-time minute count is converted to seconds, so 60 minutes gives a minimum
            // fetch interval of 3600 seconds; the returned task is not awaited.
            firebaseConfig.setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(BuildConfig.FIREBASE_REMOTE_CONFIG_CACHE_DURATION_IN_MINUTES.toLong()))
                            .build()
            )
            // Defaults come from an XML resource and serve keys that have no fetched value; this
            // task is also not awaited before returning.
            firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            return firebaseConfig
        }

        /**
         * The name comes from the Java class, so it is the fully qualified binary name.
         */
        fun getCommerceWorkerClassName(): String {
            return SendFcmTokenToCommerceWorker::class.java.name
        }

        fun getLoyaltyWorkerClassName(): String {
            return SendFcmTokenToLoyaltyWorker::class.java.name
        }

        val shortLinkDomain: String
            get() = "https://shortlinks.example/"
    }
}
