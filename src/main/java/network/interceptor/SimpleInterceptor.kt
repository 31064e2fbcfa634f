package network.interceptor

import q6.g_2
import q6.i_2

interface SimpleInterceptor {

    /**
     * Unlike Interceptor2 this gets no chain, so it must produce the response itself.
     */
    suspend fun intercept(request: g_2): i_2

    fun dispose()
}
