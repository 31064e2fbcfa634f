package app.brarevel

import app.config.BuildConfig

class BrarevelFlags {

    fun isBrarevelEnabled() : Boolean {
        // Fixed at build time, so every instance reports the same value for a given build.
        return BuildConfig.BRAREVEL_ENABLED
    }

}
