/*
 * RuntimeException that holds a response code, request URL, method, headers and body as plain
 * values.
 */
package uk.co.renmerex.coremodule.common.net

import androidx.annotation.Keep

@Keep
data class NetworkException(
    val responseHttpCode: Int,
    val requestURL: String,
    val requestMethod: String,
    val headers: String,
    val responseBody: String
) : RuntimeException()
