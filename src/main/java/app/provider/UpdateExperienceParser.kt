package app.provider

import java.io.IOException
import kj.s_2
import uk.co.renmerex.datamodule.remoteconfig.updateexperience.model.UpdateExperienceRemoteConfig

class UpdateExperienceParser {
    @Throws(IOException::class)
    fun parse(value: String): UpdateExperienceRemoteConfig {
        // The whole string becomes one UpdateExperienceRemoteConfig; malformed input throws
        // IOException.
        return s_2.b_2()
            .e()
            .c(UpdateExperienceRemoteConfig::class.java)
            .f()
            .b(value)
    }
}
