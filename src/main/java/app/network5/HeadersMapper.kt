/*
 * Copies each Apollo HTTP header into an OkHttp Headers object, keeping their order and any
 * duplicate names.
 */
package app.network5

import okhttp3.Headers
import com.apollographql.apollo3.api.http.HttpHeader

fun List<HttpHeader>.toHeaders(): Headers {
    val builder = Headers.Builder()

    for (header in this) {
        builder.add(header.name, header.value)
    }

    return builder.build()
}
