package network.interceptor

import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.http.HttpHeader

class HttpResponseInfo(
    val startMillis: Long,
    val endMillis: Long,
    val statusCode: Int,
    val headers: List<HttpHeader>,
) : ExecutionContext.c_2 {

    /**
     * The companion is the lookup key, so at most one HttpResponseInfo is stored per context.
     */
    companion object Key : ExecutionContext.d_2<HttpResponseInfo>

    override val key: ExecutionContext.d_2<*> get() = Key
}
