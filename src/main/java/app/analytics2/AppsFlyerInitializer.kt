/*
 * Starts the AppsFlyer SDK with the dev key from the injected config. Each call to initialize
 * configures and starts the shared library instance, and a private listener logs the result of the
 * start request.
 */
package app.analytics2

import android.content.Context
import app.config.IdAndSecretsConfig
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * Initialises AppsFlyer instance.
 */
internal class AppsFlyerInitializer(
    private val idAndSecretsConfig: IdAndSecretsConfig,
    private val context: Context
) {

    private fun getAppsFlyerLib() = AppsFlyerLib.getInstance()


    fun initialize() {
        val appsFlyer = getAppsFlyerLib()
        // init runs before start, and both get the same dev key; the null argument means no
        // conversion listener is registered here.
        appsFlyer.init(idAndSecretsConfig.getAppsFlyerDevKey(), null, context)
        appsFlyer.start(
            context,
            idAndSecretsConfig.getAppsFlyerDevKey(),
            AppsFlyerInitListener()
        )
    }

    private class AppsFlyerInitListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            timber.log.Timber.i("AppsFlyer Initialisation success")
        }

        /**
         * Failures are only logged, at the same info level as success, and are never rethrown or
         * retried.
         */
        override fun onError(errorCode: Int, errorMessage: String) {
            timber.log.Timber.i("AppsFlyer Initialisation failure. $errorMessage")
        }
    }

    companion object
}
