/*
 * Describes an outgoing HTTP request, which can only be made through the nested Builder because
 * the constructor is private. The builder collects headers in call order and keeps at most one
 * body, the one set last.
 */
package net.jalvovia

class HttpRequest private constructor(
    val method: HttpMethod,
    val url: String,
    val headers: List<HttpHeader>,
    val body: RequestBody2?,
) {
    class Builder(
        private val method: HttpMethod,
        private val url: String,
    ) {
        private val headers: MutableList<HttpHeader> = mutableListOf()
        private var body: RequestBody2? = null
        fun addHeaders(headers: List<HttpHeader>): Builder {
            this.headers.addAll(headers)
            return this
        }

        fun setBody(body: RequestBody2): Builder {
            this.body = body
            return this
        }

        fun build(): HttpRequest {
            // Hands over the builder's own header list, so headers added to this builder later
            // also show in requests already built.
            return HttpRequest(method, url, headers, body)
        }
    }
}
