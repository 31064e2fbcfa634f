/*
 * Resets the Remote Config singleton until one reset succeeds, then records that in a
 * SharedPreferences flag so later calls skip the reset.
 */
package app.firebase.config

import android.content.SharedPreferences
import timber.log.Timber
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class RemoteConfigCacheFixer(private val sharedPreferences: SharedPreferences) {

    private companion object {
        private const val REMOTE_CONFIG_CACHE_FIXED = "REMOTE_CONFIG_CACHE_FIXED"
    }

    /**
     * Only a successful reset sets the flag; a failure just logs, so the next call tries again.
     * Calls made before a reset's listener runs each start another reset.
     */
    fun resetIfBroken() {
        val wasResetBefore = sharedPreferences.getBoolean(REMOTE_CONFIG_CACHE_FIXED, false)
        if (!wasResetBefore) {
            Timber.i("FirebaseRemoteConfig cache is broken, resetting FirebaseRemoteConfig")
            FirebaseRemoteConfig
                    .getInstance()
                    .reset()
                    .addOnSuccessListener {
                        Timber.i("FirebaseRemoteConfig reset")
                        // apply writes asynchronously rather than blocking the listener.
                        sharedPreferences.edit().putBoolean(REMOTE_CONFIG_CACHE_FIXED, true).apply()
                    }.addOnFailureListener { e: Exception ->
                        Timber.e(e, "Could not reset FirebaseRemoteConfig")
                    }
        }
    }
}
