package network.interceptor

import com.apollographql.apollo3.api.http.HttpRequest as g_2
import com.apollographql.apollo3.api.http.HttpResponse as i_2

interface SimpleInterceptor {

    /**
     * Unlike Interceptor2 this gets no chain, so it must produce the response itself.
     */
    suspend fun intercept(request: g_2): i_2

    fun dispose()
}
