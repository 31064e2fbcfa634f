/*
 * Carries an HTTP response's status, headers and start and end times in milliseconds as an Apollo
 * ExecutionContext element.
 */
package network.interceptor

import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.http.HttpHeader

class HttpResponseInfo(
    val startMillis: Long,
    val endMillis: Long,
    val statusCode: Int,
    val headers: List<HttpHeader>,
) : ExecutionContext.Element {

    /**
     * Lets callers look this element up in an ExecutionContext by the class name.
     */
    companion object Key : ExecutionContext.Key<HttpResponseInfo>

    override val key: ExecutionContext.Key<*> get() = Key
}
