package network.interceptor

import app.graphql.o_2
import q6.d_2

class HttpResponseInfo(
    val startMillis: Long,
    val endMillis: Long,
    val statusCode: Int,
    val headers: List<d_2>,
) : o_2.c_2 {

    /**
     * The companion is the lookup key, so at most one HttpResponseInfo is stored per context.
     */
    companion object Key : o_2.d_2<HttpResponseInfo>

    override val key: o_2.d_2<*> get() = Key
}
