package app.network

import java.io.IOException

/** Tells a failure to reach the server (no connection, timeout, unknown host) from the server's own answers. */
object NetworkErrorChecker {
    fun isNetworkError(throwable: Throwable): Boolean = throwable is IOException
}
