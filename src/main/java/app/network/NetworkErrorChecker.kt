/*
 * Exposes the isNetworkFailure extension as an object method and returns its answer unchanged.
 */
package app.network

import app.error.isNetworkFailure

/** Tells a failure to reach the server (no connection, timeout, unknown host) from the server's own answers. */
object NetworkErrorChecker {
    fun isNetworkError(throwable: Throwable): Boolean = throwable.isNetworkFailure()
}
