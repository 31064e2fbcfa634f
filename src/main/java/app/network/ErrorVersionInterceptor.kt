package app.network

import okhttp3.Interceptor
import okhttp3.Response

// Adds the error version header to every outgoing request.
class ErrorVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // Every request sent through this chain carries the header with value v2.
        request.addHeader("X-COSTA-ERROR-VERSION", "v2")
        return chain.proceed(request.build())
    }
}
