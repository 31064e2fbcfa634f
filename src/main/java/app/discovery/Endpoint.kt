/*
 * Pairs a link name with request headers, empty by default; toRequest builds an EndpointRequest
 * from the name alone.
 */
package app.discovery

import app.request.EndpointRequest
import java.io.Serializable

class Endpoint constructor (
    val endpoint: String,
    val headers: Map<String, String> = emptyMap()
) : Serializable {

    fun toRequest() = EndpointRequest(endpoint)
}
