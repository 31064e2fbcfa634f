/*
 * Returns an OkHttp builder, not a client, so callers can extend it. It adds connectivity then
 * analytics application interceptors, a Stetho network interceptor, and one-minute connect, read
 * and write timeouts.
 */
package app.network4

import app.network.ConnectivityInterceptor
import app.network2.AnalyticsInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientFactory {
    fun buildClient(connectivityInterceptor: ConnectivityInterceptor,crashLoggerInterceptor: AnalyticsInterceptor) : OkHttpClient.Builder =
        OkHttpClient.Builder()
            .addInterceptor(connectivityInterceptor)
            .addInterceptor(crashLoggerInterceptor)
            .addNetworkInterceptor(StethoInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)

}
