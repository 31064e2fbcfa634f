/*
 * Defines an interceptor that answers a request on its own, with no chain.
 */
package network.interceptor

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse

interface SimpleInterceptor {

    suspend fun intercept(request: HttpRequest): HttpResponse

    fun dispose()
}
