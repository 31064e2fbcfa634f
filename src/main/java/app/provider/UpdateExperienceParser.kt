/*
 * Parses the update-experience JSON string into its config model with a Moshi adapter that is
 * built on each call.
 */
package app.provider

import java.io.IOException
import com.squareup.moshi.Moshi
import uk.co.renmerex.datamodule.remoteconfig.updateexperience.model.UpdateExperienceRemoteConfig
import javax.inject.Inject

class UpdateExperienceParser @Inject constructor() {
    @Throws(IOException::class)
    fun parse(value: String): UpdateExperienceRemoteConfig {
        // nullSafe turns a JSON null into a Kotlin null, which the !! then raises as a
        // NullPointerException; malformed JSON raises an IOException.
        return Moshi.Builder()
            .build()
            .adapter(UpdateExperienceRemoteConfig::class.java)
            .nullSafe()
            .fromJson(value)!!
    }
}
