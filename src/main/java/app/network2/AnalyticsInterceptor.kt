/*
 * Passes each request through the OkHttp chain and reports non-success responses and unexpected
 * exceptions to the error reporter. It always returns the response or rethrows the exception
 * unchanged.
 */
package app.network2

import app.crashlog.NetworkErrorReporter
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * [analyticsTracker] an interface to report unsuccessful network status codes to analytics
 */
class AnalyticsInterceptor(private val analyticsTracker: NetworkErrorReporter) : okhttp3.Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)
                if (!response.isSuccessful) {
                    // peekBody copies the body up to the limit without consuming it, so later
                    // readers still get the full response.
                    analyticsTracker.reportNetworkResponse(
                        response.code,
                        response.headers,
                        response.peekBody(Long.MAX_VALUE), // full body
                        request
                    )
                }
            return response
        } catch (ce: ConnectException) {
            // Connection and DNS failures are rethrown without a report. These clauses must stay
            // above the generic Exception catch.
            throw ce
        } catch (ue: UnknownHostException) {
            throw ue
        } catch (e: Exception) {
            // The wrap in IOException is for the report only; the original exception is rethrown.
            analyticsTracker.reportException(IOException(e))
            throw e
        }
    }
}
