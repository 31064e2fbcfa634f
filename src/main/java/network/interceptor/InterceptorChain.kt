/*
 * Runs Interceptor2 instances in list order, and each proceed call hands the current one a new
 * chain at the next index.
 */
package network.interceptor

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptorChain

class InterceptorChain(
    private val interceptors: List<Interceptor2>,
    private val index: Int,
) : HttpInterceptorChain {
    override suspend fun proceed(request: HttpRequest): HttpResponse {
        // With two interceptors, proceed at index 2 throws IllegalStateException, so the last
        // interceptor must not call proceed.
        check(index < interceptors.size)
        return interceptors[index].intercept(
            request,
            chain = InterceptorChain(interceptors, index + 1),
        )
    }
}
