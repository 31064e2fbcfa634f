/*
 * Reports whether Brarevel is on by reading a build-time constant.
 */
package app.brarevel

import javax.inject.Inject
import app.config.BuildConfig

class BrarevelFlags @Inject constructor() {

    fun isBrarevelEnabled() : Boolean {
        return BuildConfig.BRAREVEL_ENABLED
    }

}
