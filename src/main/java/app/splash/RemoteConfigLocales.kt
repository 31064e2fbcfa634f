/*
 * Both properties re-read remote config on every access, and nothing is cached.
 */
package app.splash

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray
import javax.inject.Inject

/**
 * The app's locales from remote config: title is the fallback language tag (key fallback_locale)
 * and items the supported language tags (key supported_locales, a JSON array of strings).
 */
class RemoteConfigLocales @Inject constructor(private val remoteConfig: FirebaseRemoteConfig) : RemoteConfigValues {

    override val title: String
        get() = remoteConfig.getString(FALLBACK_LOCALE)

    override val items: List<String>
        get() = remoteConfig.getString(SUPPORTED_LOCALES).takeIf { it.isNotBlank() }
            ?.let { JSONArray(it) }
            ?.let { array -> List(array.length()) { array.getString(it) } }
            .orEmpty()

    private companion object {
        const val FALLBACK_LOCALE = "fallback_locale"
        const val SUPPORTED_LOCALES = "supported_locales"
    }
}
