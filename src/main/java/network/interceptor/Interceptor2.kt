package network.interceptor

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse

interface Interceptor2 {

    suspend fun intercept(request: HttpRequest, chain: Chain): HttpResponse

    /**
     * Defaults to doing nothing, so only interceptors holding resources override it.
     */
    fun dispose() = Unit
}
