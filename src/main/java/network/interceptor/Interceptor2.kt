/*
 * Defines an HTTP interceptor that receives the request plus a chain to pass it on to.
 */
package network.interceptor

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptorChain

interface Interceptor2 {

    suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse

    /**
     * Does nothing by default.
     */
    fun dispose() = Unit
}
