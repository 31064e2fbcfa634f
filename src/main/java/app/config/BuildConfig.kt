package app.config

/**
 * The build settings the code reads, in place of the build's generated BuildConfig.
 */
object BuildConfig {
    /**
     * Base URL of the app's servers, ending in "/": the JVM system property app.apiBase (default
     * http://127.0.0.1:8089/, the stand-in server), read on each use.
     */
    @JvmStatic
    val API_BASE: String
        get() = System.getProperty("app.apiBase", "http://127.0.0.1:8089/")

    /**
     * Whether the app offers Click & Serve (brarevel) at all; a cart offers it only where its own
     * canBrarevel is also set (soltatro.CartStateToBrarevelMapper).
     */
    const val BRAREVEL_ENABLED: Boolean = true
}
