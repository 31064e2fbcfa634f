/*
 * Sends network failures and forced logouts to Crashlytics as recorded non-fatal exceptions. HTTP
 * errors arrive either wrapped as the cause of a Throwable or as a raw code, headers, body and
 * request. Both paths build a NetworkException and hand it to recordNetworkException, which sets
 * custom keys before recording it.
 */
package app.crashlog

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Headers
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.HttpException
import app.token.TokenStatus
import uk.co.renmerex.coremodule.common.exception.ForceLogoutException
import uk.co.renmerex.coremodule.common.net.NetworkException

class NetworkErrorReporter(private val firebaseCrashlytics: FirebaseCrashlytics) {
    fun reportException(error: Throwable) {
        // Only the direct cause is inspected. An HttpException passed in itself, nested deeper, or
        // any other cause is not reported.
        when (error.cause) {
            is HttpException -> handleHttpException(error.cause as HttpException)
            else -> {
            }
        }
    }

    /**
     * REFRESH_AFTER is written only when a value is given, and FORCE_LOGOUT holds the enum
     * constant's name.
     */
    fun logForceLogout(reason: TokenStatus, refreshAfter: Long? = null) {
        refreshAfter?.let {
            firebaseCrashlytics.setCustomKey("REFRESH_AFTER", it)
        }
        firebaseCrashlytics.setCustomKey("FORCE_LOGOUT", reason.name)
        val exception = ForceLogoutException("Forced logout!")
        firebaseCrashlytics.recordException(exception)
    }

    fun reportNetworkResponse(code: Int, headers: Headers, response: ResponseBody, request: Request) {
        val codeNew = code
        val url = request.url.toString()
        val method = request.method
        val headersString = headers.toString()
        // string() reads the whole body and closes it, so the caller cannot read this body again.
        val bodyString = response.string()

        val exception = NetworkException(
            responseHttpCode = codeNew,
            requestURL = url,
            requestMethod = method,
            headers = headersString,
            responseBody = bodyString
        )

        recordNetworkException(exception)
    }

    private fun handleHttpException(exception: HttpException) {
        val code = exception.code()
        val response = exception.response()
        // Without a Response object nothing is reported for the exception.
        if (response != null) {
            val url = response.raw().request.url.toString()
            val method = response.raw().request.method
            val headers = response.headers().toString()
            // A missing error body is recorded as an empty string.
            val bodyString = response.errorBody()?.string() ?: ""

            val networkException = NetworkException(
                responseHttpCode = code,
                requestURL = url,
                requestMethod = method,
                headers = headers,
                responseBody = bodyString
            )

            recordNetworkException(networkException)
        }
    }

    /**
     * Keys are set before recordException so that this report carries this request's code, URL,
     * method, headers and body.
     */
    private fun recordNetworkException(exception: NetworkException) {
        firebaseCrashlytics.setCustomKey("CODE", exception.responseHttpCode)
        firebaseCrashlytics.setCustomKey("Request_URL", exception.requestURL)
        firebaseCrashlytics.setCustomKey("Request_Method", exception.requestMethod)
        firebaseCrashlytics.setCustomKey("Request_Headers", exception.headers)
        firebaseCrashlytics.setCustomKey("Response_Body", exception.responseBody)
        firebaseCrashlytics.recordException(exception)
    }
}
