package network.interceptor

import q6.g_2
import q6.i_2

interface Interceptor2 {

    suspend fun intercept(request: g_2, chain: Chain): i_2

    /**
     * Defaults to doing nothing, so only interceptors holding resources override it.
     */
    fun dispose() = Unit
}
